// Stand-in for the Marmalade engine's activity that hosts the game; the engine itself is not part of this project.
package com.ideaworks3d.marmalade;

import android.app.Activity;

/**
 * Empty body: a plain Activity, none of the engine runs.
 */
public class LoaderActivity extends Activity {}
