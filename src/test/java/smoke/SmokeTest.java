package smoke;
import static org.junit.Assert.*;
import android.app.Activity;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
  @Test public void starts() {
    AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    assertEquals("Samriddhi Finance", a.getString(com.belvelix.samriddhifinance.R.string.app_name));
    new com.google.android.material.textfield.TextInputLayout(a);
  }
}
