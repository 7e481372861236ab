/*
 * Static helpers for pattern-lock input, all built on one cell index: row times the view's dot
 * count, plus column. A drawn pattern becomes a sequence of these indices. The sequence is then
 * compared against a fixed list of five-dot sequences, written out as a digit string, parsed back
 * from that string, or hashed with a per-context salt. generateRandomPattern builds a pattern by
 * moving outward from a random start cell in square rings until it finds a cell not yet used.
 */
package com.telrenor.android.lantenia.spattern.utils;

import app.crypto.hash.XorHashUtil;
import app.security.util.PatternSalt;
import app.security.util.RandomUtil;

import android.content.Context;

import com.telrenor.android.lantenia.spattern.view.DSPatternLockView;
import com.telrenor.lib.core.util.DSUtil;

import java.util.ArrayList;
import java.util.List;

public
class DSPatternLockUtils {
	/**
	 * Each row is one five-dot sequence of cell indices, and a pattern matches only when it equals
	 * a row in the same order.
	 */
	private static final int[][] SIMPLE_PATTERNS = {
			{ 0, 1, 2, 5, 8 },
			{ 8, 5, 2, 1, 0 },
			{ 2, 5, 8, 7, 6 },
			{ 6, 7, 8, 5, 2 },
			{ 0, 3, 6, 7, 8 },
			{ 8, 7, 6, 3, 0 },
			{ 2, 1, 0, 3, 6 },
			{ 6, 3, 0, 1, 2 },
	};
	
	/**
	 * Utility class, can't instantiate!
	 */
	private DSPatternLockUtils() {
		// Throwing here also makes reflective instantiation fail, so the class can only be used
		// through its static methods.
		throw new AssertionError("You can not instantiate this class. Use its static utility methods instead");
	}


	/**
	 * 단순 패턴(5점) 여부 체크
	 *
	 * @param patternLockView 패턴뷰
	 * @param pattern 손가락으로 그린 패턴 값
	 * @return 단순 패턴과 일치하면 true 이외이면 false 리턴
	 */
	public static
	boolean checkSimplePattern(DSPatternLockView patternLockView, List<DSPatternLockView.Dot> pattern) {
		if(pattern == null) return false;
		
		boolean ret = false;
		final int size = pattern.size();

		// Any size other than five returns false without reading the view.
		if(size == 5) {
			int patternIntegers[] = new int[5];
			DSPatternLockView.Dot patternDot;
			for(int i=0; i<size; i++) {
				patternDot = pattern.get(i);
				// This is the same index formula as patternToString, so on a three-dot side the
				// dot at row 1, column 2 becomes 5.
				patternIntegers[i] = patternDot.getRow() * patternLockView.getDotCount() + patternDot.getColumn();

			}
			
			for(int i=0; i<SIMPLE_PATTERNS.length; i++) {
				boolean isMatch = true;
				// The loop keeps going after a mismatch, but isMatch only ever changes from true
				// to false, so the result is the same.
				for(int j=0; j<SIMPLE_PATTERNS[i].length; j++) {
					if(SIMPLE_PATTERNS[i][j] != patternIntegers[j]) {
						isMatch = false;
					}
				}
				
				if(isMatch) {
					ret = true;
					break;
				}
			}
			
		}
		return ret;
	}
	

	/**
	 * 가이드 패턴 랜덤 생성 (1점~Dot 개수 범위에서 생성)
	 *
	 * @param patternLockView 패턴뷰
	 * @param Size 생성될 Dot 개수
	 * @return 가이드 패턴
	 */
	public static
	ArrayList<DSPatternLockView.Dot> generateRandomPattern(DSPatternLockView patternLockView, int Size)
	throws IndexOutOfBoundsException {
		// Size must lie between one and getDotCount(); with a dot count of 3, only 1, 2 or 3 are
		// accepted.
		if (patternLockView == null) {
			throw new IllegalArgumentException("PatternLockView can not be null.");
		}

		if (Size <= 0 || Size > patternLockView.getDotCount()) {
			throw new IndexOutOfBoundsException("Size must be in range [" + 1 + ", " + patternLockView.getDotCount() + "]");
		}

		final ArrayList<Integer> generatedIntegers = new ArrayList<>();
		// The start index comes from RandomUtil with the dot count as its bound, and every later
		// cell is picked relative to the one before it.
		int lastInteger = RandomUtil.nextBounded(patternLockView.getDotCount());
		generatedIntegers.add(lastInteger);
		while (generatedIntegers.size() < Size) {
			final int row = lastInteger / patternLockView.getDotCount();
			final int col = lastInteger % patternLockView.getDotCount();
			// tmp is the number of rings to try; for dot count 3 and lastInteger 4, row and col
			// are 1 and tmp = max(max(1,2), max(1,2)) = 2.
			final int tmp = Math.max(
					Math.max(row, patternLockView.getDotCount() - row),
					Math.max(col, patternLockView.getDotCount() - col));

			// -1 means no cell has been found yet; a found cell breaks out of both loops, so the
			// nearest ring with an unused cell wins and no index repeats.
			lastInteger = -1;
			outerloop:
			for (int i = 1; i <= tmp; i++) {
				// Ring i holds the cells at distance i from (row, col); for row 1, col 1 and i 1,
				// minRow and minCol are 0 and maxRow and maxCol are 2.
				final int minRow = row - i;
				final int minCol = col - i;
				final int maxRow = row + i;
				final int maxCol = col + i;

				// 상, 우, 하, 좌 방향을 무작위 순서로 탐색
				final int[] possibleDirections = RandomUtil.shuffledIndices(4);
				for (int dir : possibleDirections) {
					switch (dir) {
						case 0:
							if (minRow >= 0) {
								// Top side: row minRow, trying columns between max(0, minCol) and
								// min(dotCount, maxCol + 1) in an order shuffled by RandomUtil;
								// the bounds are 0 and 3 in the example above.
								for (int cant : RandomUtil.shuffledRange(Math.max(0, minCol), Math.min(patternLockView.getDotCount(), maxCol + 1))) {
									int nextInteger = cant + patternLockView.getDotCount() * minRow;
									if (!generatedIntegers.contains(nextInteger)) {
										lastInteger = nextInteger;
										break;
									}
								}
							}
							break;
						case 1:
							if (maxCol < patternLockView.getDotCount()) {
								// Right side: column maxCol, with rows starting at minRow + 1
								// because the top row was scanned by case 0.
								for (int cant : RandomUtil.shuffledRange(Math.max(0, minRow + 1), Math.min(patternLockView.getDotCount(), maxRow + 1))) {
									int nextInteger = cant * patternLockView.getDotCount() + maxCol;
									if (!generatedIntegers.contains(nextInteger)) {
										lastInteger = nextInteger;
										break;
									}
								}
							}
							break;
						case 2:
							if (maxRow < patternLockView.getDotCount()) {
								// Bottom side: row maxRow, with the column bound at maxCol instead
								// of the top side's maxCol + 1.
								for (int cant : RandomUtil.shuffledRange(Math.max(0, minCol), Math.min(patternLockView.getDotCount(), maxCol))) {
									final int nextInteger = maxRow * patternLockView.getDotCount() + cant;
									if (!generatedIntegers.contains(nextInteger)) {
										lastInteger = nextInteger;
										break;
									}
								}
							}
							break;
						case 3:
							if (minCol >= 0) {
								// Left side: column minCol, with rows bounded by minRow + 1 and
								// maxRow.
								for (int cant : RandomUtil.shuffledRange(Math.max(0, minRow + 1), Math.min(patternLockView.getDotCount(), maxRow))) {
									final int nextInteger = cant * patternLockView.getDotCount() + minCol;
									if (!generatedIntegers.contains(nextInteger)) {
										lastInteger = nextInteger;
										break;
									}
								}
							}
							break;
					}

					// This check runs after each direction, so once a cell is found the other
					// directions of the ring are skipped.
					if (lastInteger >= 0) {
						break outerloop;
					}
				}
			}

			generatedIntegers.add(lastInteger);
		}

		final ArrayList<DSPatternLockView.Dot> result = new ArrayList<DSPatternLockView.Dot>();
		for (Integer i : generatedIntegers) {
			// Each collected index becomes a Dot through Dot.of, in the order it was picked.
			result.add(DSPatternLockView.Dot.of(i));
		}
		return result;
	}


	/**
	 * 패턴 문자열로 리턴
	 *
	 * @param patternLockView 패턴뷰
	 * @param pattern 손가락으로 그린 패턴
	 * @return 0:0,0 1:0,1 2:0,2 3:1,0 4:1,1 5:1,2 6:2,0 7:2,1 8:2,2 를 매핑한 값에 대한 문자열. 0부터 8로 표현(3x3일 경우).
	 */
	public static
	String patternToString(DSPatternLockView patternLockView, List<DSPatternLockView.Dot> pattern) {
		// A null pattern gives an empty string here, while patternToUniqueValue gives null.
		if(pattern == null) return "";
		
		final int size = pattern.size();
		final StringBuilder digitsObj = new StringBuilder();
		
		for(int i=0; i<size; i++) {
			final DSPatternLockView.Dot patternDot = pattern.get(i);
			// Each index is appended as decimal text with no separator; dots (0,0), (1,1), (2,2)
			// on a three-dot side give "048", and an index of ten or more takes two characters.
			digitsObj.append(patternDot.getRow() * patternLockView.getDotCount() + patternDot.getColumn());
		}
		
		return digitsObj.toString();
	}


	/**
	 * 패턴을 고유 값으로 변경
	 *
	 * @param patternLockView 패턴뷰
	 * @param pattern 손가락으로 그린 패턴
	 * @return 패턴을 고유값으로 변환하여 리턴
	 */
	public static
	String patternToUniqueValue(Context context, DSPatternLockView patternLockView, List<DSPatternLockView.Dot> pattern) {
		if(pattern == null) return null;

		final int size = pattern.size();
		final int[] digitsObj = new int[size];

		for(int i=0; i<size; i++) {
			final DSPatternLockView.Dot patternDot = pattern.get(i);
			digitsObj[i] = patternDot.getRow() * patternLockView.getDotCount() + patternDot.getColumn();
		}
		// The salt is tied to this context, so the same pattern gives the same value only when the
		// salt is the same.
		final byte[] salt = PatternSalt.getSalt(context);
		final String result = XorHashUtil.xorHashes(digitsObj, salt);
		// The salt goes to DSUtil.release once the hash is built, so it must not be used after
		// this line.
		DSUtil.release(salt);
		return result;
	}
	
	
	/**
	 * 패턴 문자열을 실제 패턴 값으로 리턴
	 *
	 * @param patternLockView 패턴뷰
	 * @param digits 0:0,0 1:0,1 2:0,2 3:1,0 4:1,1 5:1,2 6:2,0 7:2,1 8:2,2 를 매핑한 값에 대한 문자열
	 * @return 패턴 값
	 */
	public static
	List<DSPatternLockView.Dot> stringToPattern(DSPatternLockView patternLockView, String digits) {
		final List<DSPatternLockView.Dot> result = new ArrayList<DSPatternLockView.Dot>();
		for (int i = 0; i < digits.length(); i++) {
			// Each character is read as one index, so this parses patternToString output only
			// while every index is a single digit; "048" on a three-dot side gives (0,0), (1,1),
			// (2,2).
			int digit = Character.getNumericValue(digits.charAt(i));
			result.add(DSPatternLockView.Dot.of(digit / patternLockView.getDotCount(), digit % patternLockView.getDotCount()));
		}
		return result;
	}
}
