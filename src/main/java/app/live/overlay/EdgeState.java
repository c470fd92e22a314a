/*
 * Source-only annotation holding four int edge constants, NONE 0 through END 3.
 */
package app.live.overlay;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EdgeState {
	int NONE = 0;
	int START = 1;
	int MIDDLE = 2;
	int END = 3;
}
