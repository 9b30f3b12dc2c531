/*
 * Shows the main menu. onCreate inflates the layout and finds two menu rows and five icons. It
 * gives each one its own MainMenuClickListener with a different number from 0 to 6, and registers
 * a back callback built with number 2.
 */
package com.lantalix.master.typetest;

import app.typing.core.BackCallbackHolder;
import app.typing.core.MainMenuClickListener;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public class TypingSpeedMainActivity extends AppCompatActivity {
    public LinearLayout menuLayout1;
    public LinearLayout menuLayout2;
    public ImageView menuIcon1, menuIcon2, menuIcon3, menuIcon4, menuIcon5;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.demo_typing_speed_main_menu);

        // Every view found here gets a listener right away, so a layout missing one of these ids
        // fails with NullPointerException at that setOnClickListener call.
        this.menuLayout1 = (LinearLayout) findViewById(R.id.scrn_typing_speed_main_menu_layout1);
        this.menuLayout2 = (LinearLayout) findViewById(R.id.scrn_typing_speed_main_menu_layout2);

        this.menuIcon2 = (ImageView) findViewById(R.id.img_ic_typing_speed);
        this.menuIcon3 = (ImageView) findViewById(R.id.img_ic_typing_skill);
        this.menuIcon1 = (ImageView) findViewById(R.id.img_Icon_main_menu);
        this.menuIcon4 = (ImageView) findViewById(R.id.scrn_typing_speed_share);
        this.menuIcon5 = (ImageView) findViewById(R.id.scrn_typing_speed_rate);
        getSharedPreferences("green_movesdcard", 0).edit();

        this.menuIcon5.setOnClickListener(new MainMenuClickListener(this, 0));
        this.menuIcon4.setOnClickListener(new MainMenuClickListener(this, 1));
        getSharedPreferences("pref_ads", 0);
        this.menuLayout1.setOnClickListener(new MainMenuClickListener(this, 2));
        this.menuLayout2.setOnClickListener(new MainMenuClickListener(this, 3));
        this.menuIcon2.setOnClickListener(new MainMenuClickListener(this, 4));
        this.menuIcon3.setOnClickListener(new MainMenuClickListener(this, 5));
        this.menuIcon1.setOnClickListener(new MainMenuClickListener(this, 6));

        // Tied to this activity's lifecycle, so it stops handling back once the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackCallbackHolder(this, 2));
    }

}
