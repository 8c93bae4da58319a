/*
 * Reads the banners array back from a navigation Bundle and throws IllegalArgumentException when
 * the key is absent or its value is null.
 */
package ui;

import android.os.Bundle;
import android.os.Parcelable;

import com.tortevio.online.home.state.BottomBannerUi;

/**
 * Navigation arguments of BannersFragment: the banners array that HomeDirections.ActionToBanners puts under "banners".
 */
public class BannersFragmentArgs implements androidx.navigation.NavArgs {
  private final BottomBannerUi[] banners;

  private BannersFragmentArgs(BottomBannerUi[] banners) {
    this.banners = banners;
  }

  public static BannersFragmentArgs fromBundle(Bundle bundle) {
    // The class loader is set first so the bundle can unparcel the BottomBannerUi entries.
    bundle.setClassLoader(BannersFragmentArgs.class.getClassLoader());
    if (!bundle.containsKey("banners")) {
      throw new IllegalArgumentException("Required argument \"banners\" is missing and does not have an android:defaultValue");
    }
    Parcelable[] parcelables = bundle.getParcelableArray("banners");
    if (parcelables == null) {
      throw new IllegalArgumentException("Argument \"banners\" is marked as non-null but was passed a null value.");
    }
    BottomBannerUi[] banners = new BottomBannerUi[parcelables.length];
    // The bundle yields a Parcelable array, so its elements are copied into a typed array. An
    // element that is not a BottomBannerUi makes arraycopy throw ArrayStoreException.
    System.arraycopy(parcelables, 0, banners, 0, parcelables.length);
    return new BannersFragmentArgs(banners);
  }

  public BottomBannerUi[] getBanners() {
    return banners;
  }
}
