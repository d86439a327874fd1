/*
 * Robolectric tests check that the generated R identifiers resolve to the expected resource names,
 * and that the manifest label and icon, the splash theme attributes and the React Native
 * dev-server values match the app's resources.
 */
package com.pelrania.app;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void manifestLabelAndIconResolveThroughR() {
    ApplicationInfo info = context.getApplicationInfo();
    assertEquals(context.getString(R.string.app_name), info.loadLabel(context.getPackageManager()).toString());
    assertEquals(R.mipmap.ic_launcher, info.icon);
  }

  @Test
  public void everyIdNamesItsResource() throws Exception {
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // Style field names use underscores where resource names use dots, so they are mapped
        // back; for example, Theme_App_SplashScreen becomes Theme.App.SplashScreen.
        String name = type == R.style.class ? field.getName().replace('_', '.') : field.getName();
        // The expected name has the form package:type/entry, for example
        // com.pelrania.app:string/app_name, and field.getInt(null) reads the static id.
        assertEquals("com.pelrania.app:" + type.getSimpleName() + "/" + name,
            context.getResources().getResourceName(field.getInt(null)));
      }
    }
  }

  @Test
  public void themesAndDevServerResolve() {
    Resources.Theme theme = context.getResources().newTheme();
    theme.applyStyle(R.style.Theme_App_SplashScreen, true);
    TypedArray a = theme.obtainStyledAttributes(new int[] {android.R.attr.editTextBackground,
        android.R.attr.colorPrimary, android.R.attr.windowSplashScreenBackground,
        android.R.attr.windowSplashScreenAnimatedIcon});
    // The indices follow the order of the requested attribute array, and the 0 default makes an
    // unresolved attribute fail the comparison.
    assertEquals(R.drawable.rn_edit_text_material, a.getResourceId(0, 0));
    assertEquals(context.getColor(R.color.colorPrimary), a.getColor(1, 0));
    assertEquals(context.getColor(R.color.splashscreen_background), a.getColor(2, 0));
    assertEquals(R.drawable.splashscreen_logo, a.getResourceId(3, 0));
    assertEquals(8081, context.getResources().getInteger(R.integer.react_native_dev_server_port));
    assertEquals("localhost", context.getString(R.string.react_native_dev_server_ip));
  }
}
