package app.livedata2;

public final class ViewModelNameModule implements bh.a_2 {
  public static String provide() {
    // Supplies the LocateMapViewModelNames string, passed through ah.b_2.d.
    return ah.b_2.d(LocateMapViewModelNames.getViewModelClassName());
  }
}
