/*
 * Sorts names by lower-casing them and testing for fixed substrings. matchesPrimary,
 * matchesFirstGroup and matchesSecondGroup each answer yes or no for one set of substrings.
 * classify walks ordered groups and returns as soon as one decides, so a name hitting several
 * groups gets the earliest. isAltCode and isOtherCode only compare integers against fixed values
 * and touch no strings. Apart from INSTANCE the class has no fields.
 */
package app.text;

import java.util.Locale;

import support.kotlin.StringsKtDefaults;
import kotlin.jvm.internal.Intrinsics;

import evladex.iueb.iueb.core.TextCodec;
import app.shared.base.common.StringKind;

/**
 * Sorts names into categories by the substrings they contain.
 */
public final class StringClassifier {

    /**
     * Single shared instance; the methods read no fields, so one object serves every caller.
     */
    public static final StringClassifier INSTANCE = new StringClassifier();

    /**
     * Check if the lower-cased name contains any of the primary substrings.
     */
    public boolean matchesPrimary(String name) {
        Intrinsics.checkNotNullParameter(name, TextCodec.decode(""));

        String normalized = name.toLowerCase(Locale.ROOT);

        // Ten substrings joined by ||; the check stops at the first hit, so their order affects
        // only speed, not the result.
        return StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null);
    }

    /**
     * Check if the code is 138 or 140.
     */
    public boolean isAltCode(int code) {
        // Only these two exact values give true.
        return code == 138 || code == 140;
    }

    /**
     * Check if the code is 131, 137 or 145.
     */
    public boolean isOtherCode(int code) {
        // Three fixed values; any other int, including negatives, gives false.
        return code == 131 || code == 137 || code == 145;
    }

    /**
     * Classify a name into a category.
     * Returns the code of the first matching group, -1 or -2 otherwise.
     */
    public int classify(String name) {
        Intrinsics.checkNotNullParameter(name, TextCodec.decode(""));

        // Every later test sees the lower-cased copy, so the caller's casing never changes the
        // result.
        String normalized = name.toLowerCase(Locale.ROOT);

        // Groups are tried strictly in this order and each returns on its first hit; a name that
        // would match both this group and the THIRD test further down is reported as SEVENTH.
        if (StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null)) {
            return StringKind.SEVENTH;
        }

        if (StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null)) {
            return StringKind.FOURTH;
        }

        if (StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null)) {
            return StringKind.FIFTH;
        }

        if (StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null)) {
            return StringKind.FIRST;
        }

        if (StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null)) {
            return StringKind.SECOND;
        }

        // SIXTH is reached from two groups, this one with three substrings and another with four
        // below; the THIRD test sits between them, so a name matching THIRD and only the later
        // SIXTH group yields THIRD.
        if (StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null)) {
            return StringKind.SIXTH;
        }

        if (StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null)) {
            return StringKind.THIRD;
        }

        if (StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null)) {
            return StringKind.SIXTH;
        }

        // Any of these ten substrings yields -1 rather than a StringKind constant.
        if (StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null)) {
            return -1;
        }

        // This test is inverted: EIGHTH is returned when none of these four substrings occurs, so
        // a name that reached this point and contains one of them falls through to -2.
        if (!StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null)
                && !StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null)
                && !StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null)
                && !StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null)) {
            return StringKind.EIGHTH;
        }

        // Reached only when every earlier group failed and at least one of the four substrings
        // just tested is present.
        return -2;
    }

    /**
     * Check if the lower-cased name contains any of the first group's substrings.
     */
    public boolean matchesFirstGroup(String name) {
        Intrinsics.checkNotNullParameter(name, TextCodec.decode(""));

        // Same lower-casing as classify, so a name matches here regardless of the caller's casing.
        String normalized = name.toLowerCase(Locale.ROOT);

        // True as soon as any of four substrings is found.
        return StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null);
    }

    /**
     * Check if the lower-cased name contains any of the second group's substrings.
     */
    public boolean matchesSecondGroup(String name) {
        Intrinsics.checkNotNullParameter(name, TextCodec.decode(""));

        String normalized = name.toLowerCase(Locale.ROOT);

        // Four substrings tested with || in the same way as matchesFirstGroup.
        return StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(normalized, TextCodec.decode(""), false, 2, null);
    }
}
