/*
 * Checks that a TokenRequestBuilder for an authorization-code grant, run against an empty ktor
 * ParametersBuilder, writes the grant type, the code and the redirect URI as form fields and
 * leaves out code_verifier.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import io.ktor.http.Parameters;
import io.ktor.http.ParametersBuilder;
import io.ktor.http.ParametersKt;
import org.junit.Test;

/** The form of an OAuth token request. */
public class TokenRequestBuilderTest {

    @Test
    public void theGrantCodeAndRedirectUriAreSent() {
        // 8 is only the builder's initial capacity; the three expected fields fit in it, but the
        // builder grows if more are added.
        ParametersBuilder builder = ParametersKt.ParametersBuilder(8);
        // Both trailing arguments are null, and the built form is expected to carry no
        // code_verifier field at all.
        new TokenRequestBuilder("authorization_code", "c0de", "app://callback", null, null).invoke(builder);
        Parameters form = builder.build();
        assertEquals("authorization_code", form.get("grant_type"));
        assertEquals("c0de", form.get("code"));
        assertEquals("app://callback", form.get("redirect_uri"));
        assertNull(form.get("code_verifier"));
    }
}
