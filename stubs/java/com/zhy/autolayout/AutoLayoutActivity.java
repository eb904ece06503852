// Stand-in for zhy AutoLayout (not served here): the base activity this app extends; views keep
// the sizes their layouts give.
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
