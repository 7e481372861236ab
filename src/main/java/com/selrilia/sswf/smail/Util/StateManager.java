/*
 * Keeps an ordered list of state objects plus an index naming the current one, so getState returns
 * whichever element setState last selected. It also has static string helpers: M rebuilds a string
 * by XOR-ing each character with one of two letters, and the others hand their argument back
 * unchanged.
 */
package com.selrilia.sswf.smail.Util;

import java.util.ArrayList;

public class StateManager {
   private int mCurrentState;
   private ArrayList<Object> mStateSet;
   /**
    * The varargs states are copied in order, so initialState is an index into that list; it is not
    * checked against the list size.
    */
   public StateManager(int inititialState, Object... states){
      mCurrentState = -1;
      mStateSet = null;
      mCurrentState = inititialState ;
      mStateSet = new ArrayList<Object>();
      for(Object object:states){
         mStateSet.add(object);
      }
   }

   public void setState(int aState){
      mCurrentState = aState;
   }

   public Object getState(){
      // Throws IndexOutOfBoundsException if the index set by the constructor or setState is
      // negative or not below the list size.
      return mStateSet.get(mCurrentState);
   }

   public ArrayList<Object> getStateList(){
      // Returns the live list, so a caller that edits it changes the states this manager serves.
      return mStateSet;
   }
   
   // Decodes a string by XOR-ing its characters, from the end, alternately with 'd' and 'x'
   public static String M(String str) {
      int size = str.length();
      char xorStr[] = new char[size];
      char tmp_char;
      for (int i = size - 1; i >= 0; i--) {
         tmp_char = str.charAt(i);
         xorStr[i] = (char) (tmp_char ^ 'd');
         if (i - 1 < 0)
            break;
         tmp_char = str.charAt(i - 1);
         xorStr[i - 1] = (char) (tmp_char ^ 'x');
         // This extra decrement, with the loop's own, moves i two steps per pass. For a length of
         // 3: index 2 uses 'd', index 1 uses 'x', and index 0 uses 'd' before the break, so the
         // last character always pairs with 'd'.
         i--;
      }
      return new String(xorStr);
   }

    public static String c(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }

    public static String decodeMessage(String s) {
        return s;
    }

    public static String decodeState(String s) {
        return s;
    }

    public static String decodeStateManagerText(String s) {
        return s;
    }

    public static String decodeStateString(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }

    public static String unscramble(String s) {
        return s;
    }
}
