/*
 * Builds Android Bundles that carry a clean-pro count or a from-cache flag, and reads that flag
 * back. One shared factory, created when the class loads, does the work, and the static helper
 * passes calls on to it.
 */
package cleaner.scan.model;

import android.os.Bundle;

public final class Bundles {
	public static final Bundles.BundleFactory factory;

	public static final Bundle createCleanProBundle(int num) {
		return factory.createCleanProBundle(num);
	}
   static {
      factory = new Bundles.BundleFactory();
   }

   public static final class BundleFactory {
      public BundleFactory() {
      }

      public final Bundle createCleanProBundle(int num) {
         Bundle bundle = new Bundle();
         bundle.putInt("cleanPro", num);
         return bundle;
      }

      public final Bundle createFromCacheBundle(boolean isDataFromCache) {
         Bundle bundle = new Bundle();
         bundle.putBoolean("isDataFromCache", isDataFromCache);
         return bundle;
      }

      public final boolean isDataFromCache(Bundle bundle) {
         // A null bundle reads as false, as does a bundle without the key.
         return bundle == null ? false : bundle.getBoolean("isDataFromCache");
      }

   }
}
