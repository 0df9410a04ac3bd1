/*
 * Shows the about screen without a title bar and, when its button is tapped, opens the privacy
 * policy page in whichever app the system picks for web links.
 */
package com.rallador.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

public class About_Activity extends Activity {
    private Button privacyButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this runs ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);

        // The view with id textView2 in the about layout acts as the privacy button.
        privacyButton=findViewById(R.id.textView2);

        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Uri uri = Uri.parse("https://policies.example/privacy.html");
                // ACTION_VIEW with a web Uri leaves the choice of browser to the system.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
    }
}
