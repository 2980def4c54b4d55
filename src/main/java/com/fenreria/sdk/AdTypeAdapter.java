/*
 * Converts AdvertData to and from JSON with Gson, using lower-case-with-underscores field names.
 * deserialize reads the "type" key and picks an AdvertData subclass from classByType. It decodes
 * the flat object, then rebuilds its ad object from the "admnative" element through
 * bindAnnotatedFields. bindAnnotatedFields picks an AdObject class by style id and fills each
 * @Identified field from the asset whose id matches. serialize writes the flat object plus the ad
 * object under "admnative", so its output has the shape deserialize reads; classByType is public,
 * mutable shared state.
 */
package com.fenreria.sdk;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import app.annotation.Identified;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import app.ads.AdAsset;
import app.ads.AdObject;
import app.ads.AdvertData;
import app.ads.CachedAdvertData;

public class AdTypeAdapter implements JsonSerializer<AdvertData>, JsonDeserializer<AdvertData> {

    /**
     * Maps the JSON "type" value to the class deserialize decodes into; deserialize returns null
     * for any type missing here.
     */
    public Map<String, Class<? extends AdvertData>> classByType;

    public AdTypeAdapter() {
        classByType = new HashMap<>();
        // "ssp" is the only type registered here. Any other type, "sdk" included, must be added to
        // this map before deserialize will decode it.
        classByType.put("ssp", CachedAdvertData.class);
    }

    public static AdObject bindAnnotatedFields(Gson context, JsonElement jsonElement,
                                               String type) {
        if (jsonElement == null || jsonElement.isJsonNull()) {
            return null;
        }

        AdType[] adTypes = AdType.values();
        Class<?> adClass = null;
        // The first AdType whose code matches wins, so duplicate codes resolve to the earlier
        // constant.
        for (AdType item : adTypes) {
            if (item.typeCode.equals(type)) {
                adClass = item.adClass;
                break;
            }
        }

        if (adClass == null) {
            return null;
        }

        AdObject adObject = (AdObject) context.fromJson(jsonElement, adClass);

        // Get name-data element mapping.
        Map<Integer, Object> assetMap = new HashMap<>();
        // Asset ids are keys, so a repeated id keeps the later asset: assets with ids 1, 2, 1
        // leave id 1 mapped to the third asset's data.
        if (adObject.getAssets() != null) {
            for (AdAsset asset : adObject.getAssets()) {
                assetMap.put(asset.getAssetId(), asset.getData());
            }
        }

        // getDeclaredFields covers only fields declared on adClass itself, so @Identified fields
        // inherited from a superclass are not filled.
        Field[] fields = adClass.getDeclaredFields();
        for (Field field : fields) {
            Identified annotation = field.getAnnotation(Identified.class);
            if (annotation == null) {
                continue;
            }

            int assetId = annotation.id();
            Class<?> elementType = field.getType();
            // An annotation id with no matching asset gives a null assetJson here.
            JsonObject assetJson = (JsonObject) assetMap.get(assetId);
            Object assetObj = context.fromJson(assetJson, elementType);

            try {
                // setAccessible lets private fields be written; an IllegalAccessException is
                // printed and the loop moves on to the next field.
                field.setAccessible(true);
                field.set(adObject, assetObj);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return adObject;
    }

    @Override
    public JsonElement serialize(AdvertData advertData, Type typeOfSrc, JsonSerializationContext context) {
        // A fresh Gson is used instead of the passed context, so this adapter is not applied again
        // to nested values, and a field such as styleId is written as style_id.
        Gson wrapConfigContext = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        JsonElement jsonObject = wrapConfigContext.toJsonTree(advertData);
        JsonObject jsonObject1 = jsonObject.getAsJsonObject();
        JsonElement element = wrapConfigContext.toJsonTree(advertData.adObject);
        if (element == null) {
            element = JsonNull.INSTANCE;
        }
        // Stored under "admnative", the same key deserialize reads the ad object from.
        jsonObject1.add("admnative", element);
        return jsonObject1;
    }

    @Override
    public AdvertData deserialize(JsonElement jsonElement, Type typeOfT, JsonDeserializationContext context) {
        // The input must be a JSON object with a string "type" key.
        JsonObject json = jsonElement.getAsJsonObject();
        JsonElement typeElement = json.get("type");
        String type = typeElement.getAsString();
        // The underscore naming policy maps keys such as "style_id" onto camel-case fields such as
        // styleId.
        Gson wrapConfigContext = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        Class<? extends AdvertData> adClass = classByType.get(type);
        if (adClass == null) {
            return null;
        }
        AdvertData result = wrapConfigContext.fromJson(json, adClass);
        // For "sdk", the ad object is decoded only when default_ad is true. A present
        // default_ad_styleid overrides the decoded styleId: with no default_ad_styleid and styleId
        // "a", AdType code "a" is used.
        if ("sdk".equals(type)) {
            JsonElement defaultAdElem = json.get("default_ad");
            JsonElement defaultTypeIdElem = json.get("default_ad_styleid");
            // A missing default_ad counts as false, which leaves adObject as Gson decoded it.
            boolean useDefaultAd = defaultAdElem != null && defaultAdElem.getAsBoolean();
            String styleId = null;
            if (defaultTypeIdElem != null) {
                styleId = defaultTypeIdElem.getAsString();
            }
            if (useDefaultAd) {
                if (styleId == null) {
                    styleId = result.styleId;
                }
                result.adObject =
                        bindAnnotatedFields(wrapConfigContext, json.get("admnative"), styleId);
            }
        } else {
            // Every other registered type always rebuilds its ad object from admnative using the
            // decoded styleId.
            JsonElement element = json.get("admnative");
            result.adObject = bindAnnotatedFields(wrapConfigContext,
                    element, result.styleId);
        }
        return result;
    }
}
