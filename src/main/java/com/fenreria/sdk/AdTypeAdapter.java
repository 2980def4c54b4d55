package com.fenreria.sdk;

import app.io.i_2;
import app.io.j_2;
import app.io.m_2;
import app.io.n_2;
import app.io.o_2;
import app.io.q_2;
import app.io.r_2;
import app.io.u_2;
import app.io.v_2;

import app.annotation.Identified;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import app.ads.AdAsset;
import app.ads.AdObject;
import app.ads.AdvertData;
import app.ads.CachedAdvertData;

/**
 * Picks the AdvertData subclass from the "type" field. Only types present in classByType are
 * decoded; any other type gives null.
 */
public class AdTypeAdapter implements v_2, n_2 {

    public Map<String, Class<? extends AdvertData>> classByType;

    public AdTypeAdapter() {
        classByType = new HashMap<>();
        // "ssp" is the only type registered here. Any other type, "sdk" included, must be added to
        // this map before b will decode it.
        classByType.put("ssp", CachedAdvertData.class);
    }

    public static AdObject bindAnnotatedFields(i_2 context, o_2 jsonElement,
                                               String type) {
        if (jsonElement == null) {
            return null;
        }

        AdType[] adTypes = AdType.values();
        Class<?> adClass = null;
        for (AdType item : adTypes) {
            if (item.typeCode.equals(type)) {
                adClass = item.adClass;
                break;
            }
        }

        if (adClass == null) {
            return null;
        }

        AdObject adObject = (AdObject) context.b(jsonElement, adClass);

        // Get name-data element mapping.
        Map<String, Object> assetMap = new HashMap<>();
        if (adObject.getAssets() != null) {
            for (AdAsset asset : adObject.getAssets()) {
                // If asset ids repeat, the later asset wins.
                assetMap.put(asset.getAssetId(), asset.getData());
            }
        }

        // getDeclaredFields returns only fields declared on adClass itself, so inherited
        // @Identified fields are never filled.
        Field[] fields = adClass.getDeclaredFields();
        for (Field field : fields) {
            Identified annotation = field.getAnnotation(Identified.class);
            if (annotation == null) {
                continue;
            }

            String assetId = annotation.id();
            Class<?> elementType = field.getType();
            r_2 assetJson = (r_2) assetMap.get(assetId);
            Object assetObj = context.b(assetJson, elementType);

            try {
                // Needed because annotated fields may be private.
                field.setAccessible(true);
                field.set(adObject, assetObj);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return adObject;
    }

    @Override
    public o_2 a(Object src, Type typeOfSrc, u_2 context) {
        AdvertData advertData = (AdvertData) src;
        j_2 builder = new j_2();
        builder.c = cc.b_2.LOWER_CASE_WITH_UNDERSCORES;
        i_2 wrapConfigContext = builder.a();
        o_2 jsonObject = wrapConfigContext.n(advertData);
        r_2 jsonObject1 = jsonObject.l();
        o_2 element = wrapConfigContext.n(advertData.adObject);
        if (element == null) {
            element = q_2.a;
        }
        // Stored under "admnative", the same key b reads the ad object from.
        jsonObject1.a.put("admnative", element);
        return jsonObject1;
    }

    @Override
    public Object b(o_2 jsonElement, Type typeOfT, m_2 context) {
        r_2 json = jsonElement.l();
        o_2 typeElement = json.y("type");
        String type = typeElement.p();
        j_2 builder = new j_2();
        builder.c = cc.b_2.LOWER_CASE_WITH_UNDERSCORES;
        i_2 wrapConfigContext = builder.a();
        Class<? extends AdvertData> adClass = classByType.get(type);
        if (adClass == null) {
            return null;
        }
        AdvertData result = (AdvertData) wrapConfigContext.b(json, adClass);
        // For "sdk", admnative is bound only when default_ad allows it. The style id comes from
        // default_ad_styleid, or from result.styleId when that key is absent.
        if ("sdk".equals(type)) {
            o_2 defaultAdElem = json.y("default_ad");
            o_2 defaultTypeIdElem = json.y("default_ad_styleid");
            boolean useDefaultAd = defaultAdElem != null && defaultAdElem.e();
            String styleId = null;
            if (defaultTypeIdElem != null) {
                styleId = defaultTypeIdElem.p();
            }
            if (useDefaultAd) {
                if (styleId == null) {
                    styleId = result.styleId;
                }
                result.adObject =
                        bindAnnotatedFields(wrapConfigContext, json.y("admnative"), styleId);
            }
        } else {
            o_2 element = json.y("admnative");
            result.adObject = bindAnnotatedFields(wrapConfigContext,
                    element, result.styleId);
        }
        return result;
    }
}
