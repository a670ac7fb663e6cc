/*
 * Integer ids naming the bindable variables, used by setVariable, notifyPropertyChanged and
 * field-change checks; _all (0) means every property changed.
 */
package ai.prinolix.gsearch;

public class BR {
  public static final int _all = 0;
  public static final int albumUI = 1;
  public static final int clickListener = 2;
  public static final int item = 3;
  public static final int photo = 4;
  public static final int selectedAlbum = 5;
  public static final int settings = 6;
  public static final int uiSettings = 7;
  public static final int viewModel = 8;
}
