/*
 * Static input checks: isNumber accepts one or more ASCII digits only, and checkJumin verifies a
 * 13-digit number against its check digit.
 */
package com.ralbetor.ttp.core;

public final class ValidationUtil {

	public static boolean isNumber(String value) {
		return value != null && value.matches("[0-9]+");
	}

	public static boolean checkJumin(String jumin) {
		if (jumin == null || !jumin.matches("[0-9]{13}")) {
			return false;
		}
		// weights 2..9, 2..5 over the first 12 digits; the 13th is the check digit
		int sum = 0;
		for (int i = 0; i < 12; i++) {
			// i % 8 + 2 gives the weights 2,3,4,5,6,7,8,9,2,3,4,5 for i = 0..11.
			sum += (jumin.charAt(i) - '0') * (i % 8 + 2);
		}
		// A sum of 150 gives 150 % 11 = 7 and 11 - 7 = 4, so the 13th digit must be 4; a remainder
		// of 0 gives 11 % 10 = 1, and 1 gives 0.
		return (11 - sum % 11) % 10 == jumin.charAt(12) - '0';
	}
}
