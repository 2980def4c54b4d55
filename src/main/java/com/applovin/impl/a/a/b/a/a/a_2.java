/*
 * Builds a detail-type row for a debugger list from one network-info object. The constructor
 * stores its inputs and then builds a title and a subtitle as spanned text. The other methods
 * supply an icon and a color resource and report a fixed true flag.
 */
package com.applovin.impl.a.a.b.a.a;


import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;

import com.applovin.impl.mediation.debugger.ui.d.c_2;
import com.applovin.impl.sdk.utils.g_2;
import com.applovin.impl.sdk.utils.w_2;
import com.applovin.sdk.R;

public class a_2 extends c_2 {
    private final Context context;
    private final com.applovin.impl.a.a.a.a_2      networkInfo;

    public a_2(final com.applovin.impl.a.a.a.a_2 networkInfo, final Context context) {
        super(c_2.b_2.DETAIL);
        this.networkInfo = networkInfo;
        this.context = context;

        // Both builders read networkInfo, so they must run after it is assigned; their results go
        // into the inherited fields d and e.
        d = buildTitle();
        e = buildSubtitle();
    }

    private SpannedString buildTitle() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The title joins a() and b() with " - ", so values "X" and "Y" give "X - Y".
        builder.append(networkInfo.a());
        builder.append(" - ");
        builder.append(networkInfo.b());

        return new SpannedString(builder);
    }

    private SpannedString buildSubtitle() {
        return new SpannedString(new StringBuilder("Displayed ").append(w_2.a(networkInfo.d(), true)).toString());
    }

    @Override
    public int a() {
        // Because c() always returns true, this always yields the disclosure arrow and never
        // reaches super.g().
        return c() ? R.drawable.applovin_ic_disclosure_arrow : super.g();
    }

    @Override
    public int b() {
        // The color is resolved through g_2.a using the context stored in the constructor.
        return g_2.a(R.color.applovin_sdk_disclosureButtonColor, context);
    }

    @Override
    public boolean c() {
        return true;
    }
}
