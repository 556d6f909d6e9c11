// Stand-in for the game's native side (Marmalade C++ code): receives TTPCallBackOnResult,
// records the two values and prints them.
package stubs;

import com.zentelio.ttp.TTPActivity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(TTPActivity.class)
public class ShadowTTPActivity extends ShadowActivity {

	/** null until the game is called back */
	public static Integer requestCode;
	public static Integer resultCode;

	@Implementation
	public void TTPCallBackOnResult(int requestCode, int resultCode) {
		ShadowTTPActivity.requestCode = requestCode;
		ShadowTTPActivity.resultCode = resultCode;
		System.out.println("TTPCallBackOnResult(" + requestCode + ", " + resultCode + ")");
	}
}
