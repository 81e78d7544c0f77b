package com.ixnorex.aknsolutions.activities;

public class MyTest extends BaseActivity {
}
