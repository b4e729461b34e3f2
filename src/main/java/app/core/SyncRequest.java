/*
 * Immutable description of a sync request: an optional account, scopes, tag, label and a fixed
 * EmptyCriteria.DEFAULT policy. allScopes is a read-only set built from scopes.
 */
package app.core;

import android.accounts.Account;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

public final class SyncRequest {
   @Nullable
   public final Account account;
   public final Set scopes;
   public final Map extras;
   public final String tag;
   public final String label;
   public final EmptyCriteria policy;
   public final Set allScopes;
   public Integer cachedId;

   public SyncRequest(@Nullable Account account, CompactSet scopes, String tag, String label) {
      EmptyCriteria policy = EmptyCriteria.DEFAULT;
      this.account = account;
      // A null scopes argument becomes the empty set. Otherwise a read-only view of the caller's
      // set is kept, not a copy.
      if (scopes == null) {
         this.scopes = Collections.emptySet();
      } else {
         this.scopes = Collections.unmodifiableSet(scopes);
      }

      this.extras = Collections.emptyMap();
      this.tag = tag;
      this.label = label;
      this.policy = policy;
      // Because extras is set to the empty map just above, allScopes ends up holding exactly the
      // members of scopes.
      Set combined = new HashSet<>(this.scopes);

      for (ScopeRequirement requirement : (Collection<ScopeRequirement>) this.extras.values()) {
         requirement.getClass();
         combined.addAll(null);
      }
      this.allScopes = Collections.unmodifiableSet(combined);
   }

   public static final class Builder {
      @Nullable
      public Account account;
      public CompactSet scopes;
      public String tag;
      public String label;
   }
}
