/*
 * Finds the generated binding classes by locating ActivityMainBinding's class file on the class
 * path and listing the files beside it. It then calls each class's static inflate(LayoutInflater)
 * by reflection, with an inflater themed by AppTheme. Failures are collected rather than thrown,
 * so a single assertion reports every broken binding at once.
 */
package com.tornera.tornera.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.tornera.tornera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout that a binding class in the build names inflates under the app theme and carries
 * each view, id and type its bind() looks up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingsInflateTest {

  @Test
  public void everyBindingInflates() throws Exception {
    LayoutInflater inflater = LayoutInflater.from(
        new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    // This relies on the bindings being plain class files in a directory; a URL that points inside
    // a jar has no File form.
    URL dir = ViewBinding.class.getClassLoader()
        .getResource("com/tornera/tornera/databinding/ActivityMainBinding.class");
    File[] classes = new File(dir.toURI()).getParentFile().listFiles();
    List<String> failed = new ArrayList<>();
    int count = 0;
    for (File f : classes) {
      String name = f.getName();
      if (!name.endsWith("Binding.class")) {
        continue;
      }
      count++;
      Class<?> binding = Class.forName(
          "com.tornera.tornera.databinding." + name.substring(0, name.length() - 6));
      try {
        Object b = binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        if (((ViewBinding) b).getRoot() == null) {
          failed.add(binding.getSimpleName() + ": no root");
        }
      } catch (InvocationTargetException e) {
        failed.add(binding.getSimpleName() + ": " + e.getCause());
      }
    }
    // Keeps the test from passing with nothing checked when the listed directory holds no binding
    // classes.
    assertTrue("no binding classes found", count > 0);
    assertTrue(failed.size() + " of " + count + " bindings fail to inflate:\n"
        + String.join("\n", failed), failed.isEmpty());
  }
}
