package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmailDomainFunction extends Lambda implements Function0 {
    public final ParsedUrl $owner;

    public EmailDomainFunction(ParsedUrl parsedUrl) {
        super(0);
        this.$owner = parsedUrl;
    }

    @Override
    public final Object invoke() {
        ParsedUrl parsedUrl = this.$owner;
        String str = parsedUrl.userInfo;
        // Returns null without user info and "" for empty user info.
        if (str == null) {
            return null;
        }
        if (str.length() == 0) {
            return "";
        }
        String str2 = parsedUrl.authority;
        int length = parsedUrl.scheme.name.length() + 3;
        String substring = str2.substring(CharSequenceUtils.indexOf(str2, ':', length, false, 4) + 1, CharSequenceUtils.indexOf(str2, '@', 0, false, 6));
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        return substring;
    }
}
