/*
 * Holds two halves of a unique ID and joins them front then back into one string. getUniqueId
 * first checks each half with checkUnValidationValue and reports a missing half as a
 * UniqueIdException.
 */
package com.selrilia.deviceutil.data;

import com.selrilia.deviceutil.exception.UniqueIdException;
import com.selrilia.deviceutil.type.SavedTeeUniqueIdType;
import com.selrilia.deviceutil.util.TeeUtil;

import java.security.InvalidParameterException;

public class DeviceUniqueIdData {
    public String halfUniqueIdFront;
    public String halfUniqueIdBack;

    /**
     * UNIQUE ID 생성
     */
    public String getUniqueId() throws UniqueIdException {
        String returnVal = null;
        try {
            StringBuilder builder = new StringBuilder();
            String front = this.getHalfUniqueIdFront();
            String back = this.getHalfUniqueIdBack();

            // Front is checked before back, so when both are null only the front-half exception is
            // raised.
            if ( checkUnValidationValue(front) ) {
                throw new InvalidParameterException(SavedTeeUniqueIdType.decodeText(""));
            } else if ( checkUnValidationValue(back) ) {
                throw new InvalidParameterException(TeeUtil.decodeString(""));
            }
            returnVal = builder
                    .append(front)
                    .append(back).toString();
        } catch(Exception e) {
            // Only the message is carried over; the original exception is not attached as the
            // cause.
            throw new UniqueIdException( e.getMessage() );
        }

        return returnVal;
    }

    /**
     * UNIQUE ID 유효성 검증
     */
    public boolean checkUnValidationValue(String paramValue) {

        // Only null counts as invalid; an empty string passes and is concatenated as is.
        boolean rtnVal = false;

        if(paramValue == null) {
            rtnVal = true;
        }

        return rtnVal;
    }


    public DeviceUniqueIdData(String front, String back) {
        this.halfUniqueIdFront = front;
        this.halfUniqueIdBack = back;
    }

    public String getHalfUniqueIdFront() {
        return halfUniqueIdFront;
    }

    public String getHalfUniqueIdBack() {
        return halfUniqueIdBack;
    }

}
