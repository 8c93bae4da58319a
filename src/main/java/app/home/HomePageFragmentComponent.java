/*
 * Injection entry point that HomePageFragmentBase casts its generated component to.
 */
package app.home;

import com.tortevio.online.home.HomePageFragment;

public interface HomePageFragmentComponent {
  void inject(HomePageFragment fragment);
}
