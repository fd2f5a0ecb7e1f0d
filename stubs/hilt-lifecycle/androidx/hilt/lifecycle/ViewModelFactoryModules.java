package androidx.hilt.lifecycle;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;

/**
 * Stand-in for androidx.hilt:hilt-lifecycle-viewmodel's ViewModelFactoryModules, which no served
 * artifact holds any more. The committed component installs its two modules; the app has no
 * ViewModel, so both are empty Dagger modules.
 */
public final class ViewModelFactoryModules {
  private ViewModelFactoryModules() {
  }

  @Module
  @InstallIn(ActivityComponent.class)
  public abstract static class ActivityModule {
  }

  @Module
  @InstallIn(FragmentComponent.class)
  public abstract static class FragmentModule {
  }
}
