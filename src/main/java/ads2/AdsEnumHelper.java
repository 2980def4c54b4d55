/*
 * Converts between names and small int codes for several enum-like sets (rewarded formats, ad
 * types, cipher suites, TLS versions and native template layouts), so callers can pass plain ints
 * instead of enum objects. The parse methods turn an exact, case-sensitive name into its code, and
 * the ...ValueOf methods simply hand their argument to them. The name, key and layout methods go
 * the other way, each through one switch per set. Code 0 and any code outside a set's range fall
 * into a default branch that throws NullPointerException. No fields are kept, so every method can
 * be called in any order and needs no setup.
 */
package ads2;


import com.antivirusmaster.oneboostcleaner.R;

import java.util.Objects;


/**
 * Helpers for enums that are stored as plain ints.
 *
 * Each constant is its 1-based position in the enum; 0 stands for null and
 * makes every helper throw a NullPointerException.
 */
public class AdsEnumHelper {

    // ---- RewardedType ----
    public static int rewardedTypeValueOf(String name) {
        // Hands off to parseRewardedType, so "VERTICAL_VIDEO" gives 1 and "HORIZONTAL_VIDEO" gives
        // 2. A null name throws NullPointerException with the message "Name is null", and any
        // other name throws IllegalArgumentException.
        return parseRewardedType(name);
    }

    // ---- AdsType ----
    public static int adsTypeValueOf(String name) {
        // Hands off to parseAdsType. For example "INTERSTITIAL" yields 3, and adsTypeName(3) maps
        // that code back to the same string.
        return parseAdsType(name);
    }


    // ---- CipherSuite ----
    public static int cipherSuiteValueOf(String name) {
        // Hands off to parseCipherSuite, which knows 105 names numbered 1 to 105 in the order its
        // cases are listed.
        return parseCipherSuite(name);
    }

    /**
     * Compares two codes by plain int equality, and only the first argument is checked for zero.
     * So equalsType(2, 0) returns false while equalsType(0, 2) throws. Codes from different sets
     * can also compare equal: ads type 2 and rewarded type 2 give true.
     */
    public static boolean equalsType(int type, int other) {
        if (type == 0) {
            throw new NullPointerException();
        }
        return type == other;
    }

    // Zero-based index of the constant
    public static int ordinal(int type) {
        if (type == 0) {
            throw new NullPointerException();
        }
        // Shifts the 1-based code down by one, so ads type 1 gives ordinal 0 and ads type 6 gives
        // 5. Only zero is rejected, so an out-of-range code passes through here unchecked; for
        // example -3 returns -4.
        return type - 1;
    }

    /**
     * A guard with no result: it throws only for zero and accepts any other int, including values
     * that fall outside every set.
     */
    public static void checkNotNull(int type) {
        if (type == 0) {
            throw new NullPointerException();
        }
    }

    public static String rewardedTypeName(int type) {
        // Only two rewarded formats exist, codes 1 and 2. Zero, negatives and any code of 3 or
        // more all reach the default branch.
        switch (type) {
            case 1: return "VERTICAL_VIDEO";
            case 2: return "HORIZONTAL_VIDEO";
            default: throw new NullPointerException();
        }
    }

    /**
     * Inverse of parseAdsType for codes 1 to 6. The returned string is the exact upper-case name
     * that parser accepts, so parseAdsType(adsTypeName(t)) equals t for each of them.
     */
    public static String adsTypeName(int type) {
        switch (type) {
            case 1: return "BANNER";
            case 2: return "NATIVE";
            case 3: return "INTERSTITIAL";
            case 4: return "REWARDED";
            case 5: return "APP_OPEN";
            case 6: return "APP_WALL";
            default: throw new NullPointerException();
        }
    }

    // Identity for known constants, throws otherwise
    public static int toAdsTypeCode(int type) {
        // Passes codes 1 to 4 through unchanged and rejects the rest, so toAdsTypeCode(3) returns
        // 3. Under the adsTypeName numbering this admits BANNER, NATIVE, INTERSTITIAL and
        // REWARDED, while 5 (APP_OPEN) and 6 (APP_WALL) throw just as 0 does.
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
                return type;
            default:
                throw new NullPointerException();
        }
    }

    /**
     * Answers true for 4 and 5 and false for 1, 2 and 3. Every other code, including 6 and 0,
     * throws instead of returning false, so only codes 1 to 5 give an answer.
     */
    public static boolean isFullScreenType(int type) {
        switch (type) {
            // Under the adsTypeName numbering these are REWARDED (4) and APP_OPEN (5).
            case 4:
            case 5:
                return true;
            // BANNER, NATIVE and INTERSTITIAL answer false.
            case 1:
            case 2:
            case 3:
                return false;
            default:
                throw new NullPointerException();
        }
    }

    /**
     * Maps codes 1 to 105 to names, using the same numbering as parseCipherSuite. For codes 1 to
     * 19 the returned text uses the SSL_ prefix, whereas parseCipherSuite matches those same codes
     * by their TLS_ form. From code 20 on, both methods use identical strings.
     */
    public static String cipherSuiteName(int type) {
        switch (type) {
            case 1: return "SSL_RSA_WITH_NULL_MD5";
            case 2: return "SSL_RSA_WITH_NULL_SHA";
            case 3: return "SSL_RSA_EXPORT_WITH_RC4_40_MD5";
            case 4: return "SSL_RSA_WITH_RC4_128_MD5";
            case 5: return "SSL_RSA_WITH_RC4_128_SHA";
            case 6: return "SSL_RSA_EXPORT_WITH_DES40_CBC_SHA";
            case 7: return "SSL_RSA_WITH_DES_CBC_SHA";
            case 8: return "SSL_RSA_WITH_3DES_EDE_CBC_SHA";
            case 9: return "SSL_DHE_DSS_EXPORT_WITH_DES40_CBC_SHA";
            case 10: return "SSL_DHE_DSS_WITH_DES_CBC_SHA";
            case 11: return "SSL_DHE_DSS_WITH_3DES_EDE_CBC_SHA";
            case 12: return "SSL_DHE_RSA_EXPORT_WITH_DES40_CBC_SHA";
            case 13: return "SSL_DHE_RSA_WITH_DES_CBC_SHA";
            case 14: return "SSL_DHE_RSA_WITH_3DES_EDE_CBC_SHA";
            case 15: return "SSL_DH_anon_EXPORT_WITH_RC4_40_MD5";
            case 16: return "SSL_DH_anon_WITH_RC4_128_MD5";
            case 17: return "SSL_DH_anon_EXPORT_WITH_DES40_CBC_SHA";
            case 18: return "SSL_DH_anon_WITH_DES_CBC_SHA";
            case 19: return "SSL_DH_anon_WITH_3DES_EDE_CBC_SHA";
            case 20: return "TLS_KRB5_WITH_DES_CBC_SHA";
            case 21: return "TLS_KRB5_WITH_3DES_EDE_CBC_SHA";
            case 22: return "TLS_KRB5_WITH_RC4_128_SHA";
            case 23: return "TLS_KRB5_WITH_DES_CBC_MD5";
            case 24: return "TLS_KRB5_WITH_3DES_EDE_CBC_MD5";
            case 25: return "TLS_KRB5_WITH_RC4_128_MD5";
            case 26: return "TLS_KRB5_EXPORT_WITH_DES_CBC_40_SHA";
            case 27: return "TLS_KRB5_EXPORT_WITH_RC4_40_SHA";
            case 28: return "TLS_KRB5_EXPORT_WITH_DES_CBC_40_MD5";
            case 29: return "TLS_KRB5_EXPORT_WITH_RC4_40_MD5";
            case 30: return "TLS_RSA_WITH_AES_128_CBC_SHA";
            case 31: return "TLS_DHE_DSS_WITH_AES_128_CBC_SHA";
            case 32: return "TLS_DHE_RSA_WITH_AES_128_CBC_SHA";
            case 33: return "TLS_DH_anon_WITH_AES_128_CBC_SHA";
            case 34: return "TLS_RSA_WITH_AES_256_CBC_SHA";
            case 35: return "TLS_DHE_DSS_WITH_AES_256_CBC_SHA";
            case 36: return "TLS_DHE_RSA_WITH_AES_256_CBC_SHA";
            case 37: return "TLS_DH_anon_WITH_AES_256_CBC_SHA";
            case 38: return "TLS_RSA_WITH_NULL_SHA256";
            case 39: return "TLS_RSA_WITH_AES_128_CBC_SHA256";
            case 40: return "TLS_RSA_WITH_AES_256_CBC_SHA256";
            case 41: return "TLS_DHE_DSS_WITH_AES_128_CBC_SHA256";
            case 42: return "TLS_DHE_RSA_WITH_AES_128_CBC_SHA256";
            case 43: return "TLS_DHE_DSS_WITH_AES_256_CBC_SHA256";
            case 44: return "TLS_DHE_RSA_WITH_AES_256_CBC_SHA256";
            case 45: return "TLS_DH_anon_WITH_AES_128_CBC_SHA256";
            case 46: return "TLS_DH_anon_WITH_AES_256_CBC_SHA256";
            case 47: return "TLS_RSA_WITH_AES_128_GCM_SHA256";
            case 48: return "TLS_RSA_WITH_AES_256_GCM_SHA384";
            case 49: return "TLS_DHE_RSA_WITH_AES_128_GCM_SHA256";
            case 50: return "TLS_DHE_RSA_WITH_AES_256_GCM_SHA384";
            case 51: return "TLS_DHE_DSS_WITH_AES_128_GCM_SHA256";
            case 52: return "TLS_DHE_DSS_WITH_AES_256_GCM_SHA384";
            case 53: return "TLS_DH_anon_WITH_AES_128_GCM_SHA256";
            case 54: return "TLS_DH_anon_WITH_AES_256_GCM_SHA384";
            case 55: return "TLS_EMPTY_RENEGOTIATION_INFO_SCSV";
            case 56: return "TLS_ECDH_ECDSA_WITH_NULL_SHA";
            case 57: return "TLS_ECDH_ECDSA_WITH_RC4_128_SHA";
            case 58: return "TLS_ECDH_ECDSA_WITH_3DES_EDE_CBC_SHA";
            case 59: return "TLS_ECDH_ECDSA_WITH_AES_128_CBC_SHA";
            case 60: return "TLS_ECDH_ECDSA_WITH_AES_256_CBC_SHA";
            case 61: return "TLS_ECDHE_ECDSA_WITH_NULL_SHA";
            case 62: return "TLS_ECDHE_ECDSA_WITH_RC4_128_SHA";
            case 63: return "TLS_ECDHE_ECDSA_WITH_3DES_EDE_CBC_SHA";
            case 64: return "TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA";
            case 65: return "TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA";
            case 66: return "TLS_ECDH_RSA_WITH_NULL_SHA";
            case 67: return "TLS_ECDH_RSA_WITH_RC4_128_SHA";
            case 68: return "TLS_ECDH_RSA_WITH_3DES_EDE_CBC_SHA";
            case 69: return "TLS_ECDH_RSA_WITH_AES_128_CBC_SHA";
            case 70: return "TLS_ECDH_RSA_WITH_AES_256_CBC_SHA";
            case 71: return "TLS_ECDHE_RSA_WITH_NULL_SHA";
            case 72: return "TLS_ECDHE_RSA_WITH_RC4_128_SHA";
            case 73: return "TLS_ECDHE_RSA_WITH_3DES_EDE_CBC_SHA";
            case 74: return "TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA";
            case 75: return "TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA";
            case 76: return "TLS_ECDH_anon_WITH_NULL_SHA";
            case 77: return "TLS_ECDH_anon_WITH_RC4_128_SHA";
            case 78: return "TLS_ECDH_anon_WITH_3DES_EDE_CBC_SHA";
            case 79: return "TLS_ECDH_anon_WITH_AES_128_CBC_SHA";
            case 80: return "TLS_ECDH_anon_WITH_AES_256_CBC_SHA";
            case 81: return "TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA256";
            case 82: return "TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA384";
            case 83: return "TLS_ECDH_ECDSA_WITH_AES_128_CBC_SHA256";
            case 84: return "TLS_ECDH_ECDSA_WITH_AES_256_CBC_SHA384";
            case 85: return "TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA256";
            case 86: return "TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA384";
            case 87: return "TLS_ECDH_RSA_WITH_AES_128_CBC_SHA256";
            case 88: return "TLS_ECDH_RSA_WITH_AES_256_CBC_SHA384";
            case 89: return "TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256";
            case 90: return "TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384";
            case 91: return "TLS_ECDH_ECDSA_WITH_AES_128_GCM_SHA256";
            case 92: return "TLS_ECDH_ECDSA_WITH_AES_256_GCM_SHA384";
            case 93: return "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256";
            case 94: return "TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384";
            case 95: return "TLS_ECDH_RSA_WITH_AES_128_GCM_SHA256";
            case 96: return "TLS_ECDH_RSA_WITH_AES_256_GCM_SHA384";
            case 97: return "TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256";
            case 98: return "TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256";
            case 99: return "TLS_DHE_RSA_WITH_CHACHA20_POLY1305_SHA256";
            case 100: return "TLS_ECDHE_PSK_WITH_CHACHA20_POLY1305_SHA256";
            case 101: return "TLS_AES_128_GCM_SHA256";
            case 102: return "TLS_AES_256_GCM_SHA384";
            case 103: return "TLS_CHACHA20_POLY1305_SHA256";
            case 104: return "TLS_AES_128_CCM_SHA256";
            case 105: return "TLS_AES_128_CCM_8_SHA256";
            // Zero, negatives and anything above 105, such as 106, end here.
            default: throw new NullPointerException();
        }
    }

    // ---- TlsVersion ----
    public static String tlsVersionName(int type) {
        // Codes run from the newest protocol to the oldest, so a larger code means an older
        // version. For example, 1 is TLSv1.3, 2 is TLSv1.2 and 5 is SSLv3.
        switch (type) {
            case 1: return "TLSv1.3";
            case 2: return "TLSv1.2";
            case 3: return "TLSv1.1";
            case 4: return "TLSv1";
            case 5: return "SSLv3";
            // Zero and codes above 5 throw, as in the other name lookups.
            default: throw new NullPointerException();
        }
    }

    // ---- Native template layout resources ----
    public static int nativeTemplateLayout(int type) {
        // Returns Android layout resource ids from the generated R class. Codes 1 to 7 select the
        // seven big templates and 8 to 10 the three small ones. Small template n is therefore code
        // n + 7; for example, small template 2 is code 9.
        switch (type) {
            case 1:  return R.layout.naitve_big_template_1;
            case 2:  return R.layout.native_big_template_2;
            case 3:  return R.layout.native_big_template_3;
            case 4:  return R.layout.native_big_template_4;
            case 5:  return R.layout.native_big_template_5;
            case 6:  return R.layout.native_big_template_6;
            case 7:  return R.layout.native_big_template_7;
            case 8:  return R.layout.native_small_template_1;
            case 9:  return R.layout.native_small_template_2;
            case 10: return R.layout.native_small_template_3;
            // Zero, negatives and codes above 10 throw, so there is no fallback layout.
            default: throw new NullPointerException();
        }
    }

    // ---- AdsType string key ----
    public static String adsTypeKey(int type) {
        // Gives a lower camel case key for each ads type, using the same 1 to 6 numbering as
        // adsTypeName. For example, code 5 yields "appOpen" where adsTypeName yields "APP_OPEN".
        // parseAdsType does not accept these keys, because it matches only the upper-case names.
        switch (type) {
            case 1:  return "banner";
            case 2:  return "native";
            case 3:  return "interstitial";
            case 4:  return "rewarded";
            case 5:  return "appOpen";
            case 6:  return "appWall";
            // Zero and anything outside 1 to 6 throw NullPointerException.
            default: throw new NullPointerException();
        }
    }

    public static int parseRewardedType(String name) {
        // Null is checked first because a switch on a null String would throw a
        // NullPointerException without this message.
        Objects.requireNonNull(name, "Name is null");
        // Matching is exact and case-sensitive, so "vertical_video", or the right name with
        // surrounding spaces, is not found.
        switch (name) {
            case "VERTICAL_VIDEO": return 1;
            case "HORIZONTAL_VIDEO": return 2;
            default:
                // The message is a fixed prefix joined with the unmatched name, so the caller can
                // see which input failed.
                throw new IllegalArgumentException("No enum constant com.garterix.inhouse.format.rewarded.RewardedType."
                        .concat(name));
        }
    }

    /**
     * Inverse of adsTypeName: each of the six names maps to the code at which adsTypeName returns
     * it, for example "APP_WALL" to 6.
     */
    public static int parseAdsType(String name) {
        Objects.requireNonNull(name, "Name is null");
        switch (name) {
            case "BANNER": return 1;
            case "NATIVE": return 2;
            case "INTERSTITIAL": return 3;
            case "REWARDED": return 4;
            case "APP_OPEN": return 5;
            case "APP_WALL": return 6;
            default:
                // An unknown name ends here with IllegalArgumentException rather than
                // NullPointerException. This includes a lower-case key from adsTypeKey, such as
                // "banner".
                throw new IllegalArgumentException("No enum constant com.garterix.inhouse.model.AdsType.".concat(name));
        }
    }

    /**
     * Numbers the 105 cipher suite names from 1 to 105, and the order of the cases fixes each
     * code. Inserting or reordering a case here shifts the numbering that cipherSuiteName relies
     * on, so both switches must be changed together.
     */
    public static int parseCipherSuite(String name) {
        Objects.requireNonNull(name, "Name is null");
        // Null is already rejected above, so every path through this switch either returns a code
        // from 1 to 105 or throws IllegalArgumentException.
        switch (name) {
            case "TLS_RSA_WITH_NULL_MD5": return 1;
            case "TLS_RSA_WITH_NULL_SHA": return 2;
            case "TLS_RSA_EXPORT_WITH_RC4_40_MD5": return 3;
            case "TLS_RSA_WITH_RC4_128_MD5": return 4;
            case "TLS_RSA_WITH_RC4_128_SHA": return 5;
            case "TLS_RSA_EXPORT_WITH_DES40_CBC_SHA": return 6;
            case "TLS_RSA_WITH_DES_CBC_SHA": return 7;
            case "TLS_RSA_WITH_3DES_EDE_CBC_SHA": return 8;
            case "TLS_DHE_DSS_EXPORT_WITH_DES40_CBC_SHA": return 9;
            case "TLS_DHE_DSS_WITH_DES_CBC_SHA": return 10;
            case "TLS_DHE_DSS_WITH_3DES_EDE_CBC_SHA": return 11;
            case "TLS_DHE_RSA_EXPORT_WITH_DES40_CBC_SHA": return 12;
            case "TLS_DHE_RSA_WITH_DES_CBC_SHA": return 13;
            case "TLS_DHE_RSA_WITH_3DES_EDE_CBC_SHA": return 14;
            case "TLS_DH_anon_EXPORT_WITH_RC4_40_MD5": return 15;
            case "TLS_DH_anon_WITH_RC4_128_MD5": return 16;
            case "TLS_DH_anon_EXPORT_WITH_DES40_CBC_SHA": return 17;
            case "TLS_DH_anon_WITH_DES_CBC_SHA": return 18;
            case "TLS_DH_anon_WITH_3DES_EDE_CBC_SHA": return 19;
            case "TLS_KRB5_WITH_DES_CBC_SHA": return 20;
            case "TLS_KRB5_WITH_3DES_EDE_CBC_SHA": return 21;
            case "TLS_KRB5_WITH_RC4_128_SHA": return 22;
            case "TLS_KRB5_WITH_DES_CBC_MD5": return 23;
            case "TLS_KRB5_WITH_3DES_EDE_CBC_MD5": return 24;
            case "TLS_KRB5_WITH_RC4_128_MD5": return 25;
            case "TLS_KRB5_EXPORT_WITH_DES_CBC_40_SHA": return 26;
            case "TLS_KRB5_EXPORT_WITH_RC4_40_SHA": return 27;
            case "TLS_KRB5_EXPORT_WITH_DES_CBC_40_MD5": return 28;
            case "TLS_KRB5_EXPORT_WITH_RC4_40_MD5": return 29;
            case "TLS_RSA_WITH_AES_128_CBC_SHA": return 30;
            case "TLS_DHE_DSS_WITH_AES_128_CBC_SHA": return 31;
            case "TLS_DHE_RSA_WITH_AES_128_CBC_SHA": return 32;
            case "TLS_DH_anon_WITH_AES_128_CBC_SHA": return 33;
            case "TLS_RSA_WITH_AES_256_CBC_SHA": return 34;
            case "TLS_DHE_DSS_WITH_AES_256_CBC_SHA": return 35;
            case "TLS_DHE_RSA_WITH_AES_256_CBC_SHA": return 36;
            case "TLS_DH_anon_WITH_AES_256_CBC_SHA": return 37;
            case "TLS_RSA_WITH_NULL_SHA256": return 38;
            case "TLS_RSA_WITH_AES_128_CBC_SHA256": return 39;
            case "TLS_RSA_WITH_AES_256_CBC_SHA256": return 40;
            case "TLS_DHE_DSS_WITH_AES_128_CBC_SHA256": return 41;
            case "TLS_DHE_RSA_WITH_AES_128_CBC_SHA256": return 42;
            case "TLS_DHE_DSS_WITH_AES_256_CBC_SHA256": return 43;
            case "TLS_DHE_RSA_WITH_AES_256_CBC_SHA256": return 44;
            case "TLS_DH_anon_WITH_AES_128_CBC_SHA256": return 45;
            case "TLS_DH_anon_WITH_AES_256_CBC_SHA256": return 46;
            case "TLS_RSA_WITH_AES_128_GCM_SHA256": return 47;
            case "TLS_RSA_WITH_AES_256_GCM_SHA384": return 48;
            case "TLS_DHE_RSA_WITH_AES_128_GCM_SHA256": return 49;
            case "TLS_DHE_RSA_WITH_AES_256_GCM_SHA384": return 50;
            case "TLS_DHE_DSS_WITH_AES_128_GCM_SHA256": return 51;
            case "TLS_DHE_DSS_WITH_AES_256_GCM_SHA384": return 52;
            case "TLS_DH_anon_WITH_AES_128_GCM_SHA256": return 53;
            case "TLS_DH_anon_WITH_AES_256_GCM_SHA384": return 54;
            case "TLS_EMPTY_RENEGOTIATION_INFO_SCSV": return 55;
            case "TLS_ECDH_ECDSA_WITH_NULL_SHA": return 56;
            case "TLS_ECDH_ECDSA_WITH_RC4_128_SHA": return 57;
            case "TLS_ECDH_ECDSA_WITH_3DES_EDE_CBC_SHA": return 58;
            case "TLS_ECDH_ECDSA_WITH_AES_128_CBC_SHA": return 59;
            case "TLS_ECDH_ECDSA_WITH_AES_256_CBC_SHA": return 60;
            case "TLS_ECDHE_ECDSA_WITH_NULL_SHA": return 61;
            case "TLS_ECDHE_ECDSA_WITH_RC4_128_SHA": return 62;
            case "TLS_ECDHE_ECDSA_WITH_3DES_EDE_CBC_SHA": return 63;
            case "TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA": return 64;
            case "TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA": return 65;
            case "TLS_ECDH_RSA_WITH_NULL_SHA": return 66;
            case "TLS_ECDH_RSA_WITH_RC4_128_SHA": return 67;
            case "TLS_ECDH_RSA_WITH_3DES_EDE_CBC_SHA": return 68;
            case "TLS_ECDH_RSA_WITH_AES_128_CBC_SHA": return 69;
            case "TLS_ECDH_RSA_WITH_AES_256_CBC_SHA": return 70;
            case "TLS_ECDHE_RSA_WITH_NULL_SHA": return 71;
            case "TLS_ECDHE_RSA_WITH_RC4_128_SHA": return 72;
            case "TLS_ECDHE_RSA_WITH_3DES_EDE_CBC_SHA": return 73;
            case "TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA": return 74;
            case "TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA": return 75;
            case "TLS_ECDH_anon_WITH_NULL_SHA": return 76;
            case "TLS_ECDH_anon_WITH_RC4_128_SHA": return 77;
            case "TLS_ECDH_anon_WITH_3DES_EDE_CBC_SHA": return 78;
            case "TLS_ECDH_anon_WITH_AES_128_CBC_SHA": return 79;
            case "TLS_ECDH_anon_WITH_AES_256_CBC_SHA": return 80;
            case "TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA256": return 81;
            case "TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA384": return 82;
            case "TLS_ECDH_ECDSA_WITH_AES_128_CBC_SHA256": return 83;
            case "TLS_ECDH_ECDSA_WITH_AES_256_CBC_SHA384": return 84;
            case "TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA256": return 85;
            case "TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA384": return 86;
            case "TLS_ECDH_RSA_WITH_AES_128_CBC_SHA256": return 87;
            case "TLS_ECDH_RSA_WITH_AES_256_CBC_SHA384": return 88;
            case "TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256": return 89;
            case "TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384": return 90;
            case "TLS_ECDH_ECDSA_WITH_AES_128_GCM_SHA256": return 91;
            case "TLS_ECDH_ECDSA_WITH_AES_256_GCM_SHA384": return 92;
            case "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256": return 93;
            case "TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384": return 94;
            case "TLS_ECDH_RSA_WITH_AES_128_GCM_SHA256": return 95;
            case "TLS_ECDH_RSA_WITH_AES_256_GCM_SHA384": return 96;
            case "TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256": return 97;
            case "TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256": return 98;
            case "TLS_DHE_RSA_WITH_CHACHA20_POLY1305_SHA256": return 99;
            case "TLS_ECDHE_PSK_WITH_CHACHA20_POLY1305_SHA256": return 100;
            case "TLS_AES_128_GCM_SHA256": return 101;
            case "TLS_AES_256_GCM_SHA384": return 102;
            case "TLS_CHACHA20_POLY1305_SHA256": return 103;
            case "TLS_AES_128_CCM_SHA256": return 104;
            case "TLS_AES_128_CCM_8_SHA256": return 105;
            default:
                // The message is the unmatched input placed after a fixed prefix. The enum class
                // named in that prefix is only text and is never loaded or consulted.
                throw new IllegalArgumentException("No enum constant io.grpc.okhttp.internal.CipherSuite.".concat(name));
        }
    }
}
