/*
 * Returns null when parsedUrl.f is null, and an empty string when it is empty. Otherwise it
 * returns the part of parsedUrl.i that starts three characters past the length of parsedUrl.a.a.
 * That part ends at the index CharSequenceUtils.L0 returns when searching from the same start for
 * ':' or '@'.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Dedicated class to extract user info from ParsedUrl
public final class UserInfoExtractor extends Lambda implements Function0 {
    public final ParsedUrl parsedUrl;

    public UserInfoExtractor(ParsedUrl parsedUrl) {
        super(0);
        this.parsedUrl = parsedUrl;
    }

    @Override
    public Object invoke() {
        String _userInfo = parsedUrl.f;
        _userInfo = (_userInfo == null) ? null : (_userInfo.length() == 0) ? "" : parsedUrl.i.substring(
                parsedUrl.a.a.length() + 3,
                CharSequenceUtils.L0(
                        parsedUrl.a.a.length() + 3,
                        parsedUrl.i,
                        false,
                        new char[]{':', '@'}));
        return _userInfo;
    }
}
