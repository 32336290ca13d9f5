import android.support.v7.app.AppCompatActivity;
import android.os.Bundle;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import static org.junit.Assert.*;
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProbeTest {
  public static class A extends AppCompatActivity { protected void onCreate(Bundle b){ super.onCreate(b); TextView t=new TextView(this); t.setText("hi"); setContentView(t);} }
  @Test public void t() throws Exception {
    A a = Robolectric.buildActivity(A.class).setup().get();
    assertNotNull(a);
    assertEquals("药童", a.getString(com.example.lenovo.medicinechildproject.R.string.app_name));
    android.support.design.widget.TabLayout tl = new android.support.design.widget.TabLayout(a);
    System.out.println("PROBE OK ");
  }
}
