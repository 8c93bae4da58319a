package app.catalog.ui;

import mapping.ClassNameMapper;
import providers.ClassKeyProvider;

public final class ViewModelKeyProvider implements ClassKeyProvider {

  public static String viewModelKey(){
    // Recomputed on each call from ViewModelClassNames.
    return ClassNameMapper.mapClassName(ViewModelClassNames.viewModelClassName());
  }
}
