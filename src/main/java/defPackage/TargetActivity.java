package defPackage;

import androidx.appcompat.app.AppCompatActivity;

/** The launcher module's screen (the tools tab's apps tile opens it). */
public final class TargetActivity extends AppCompatActivity {
}
