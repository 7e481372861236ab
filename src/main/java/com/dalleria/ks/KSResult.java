/*
 * Result codes shared by the package: 0 means success, every failure is negative, and each value
 * is distinct. KSPkcs8Util returns SUCCESS, FAIL_INVALID_PASSWORD and the -40x password rule
 * codes.
 */
package com.dalleria.ks;

public interface KSResult {
    int SUCCESS                                         =    0;
    int FAIL                                            =   -1;
    int FAIL_IO                                         =  -100;
    int FAIL_NETWORK                                    =  -101;
    int FAIL_INVALID_PASSWORD                           =  -102;
    int FAIL_INVALID_SN		                            =  -103;
    int FAIL_VERIFY                                     =  -104;
    int FAIL_DATA_MODIFIED                              =  -105;
    int FAIL_MAKE_SIGNATURE                             =  -110; //서명 데이터 생성 실패.
    int FAIL_ETC                                        =  -199; 

    /**
     * There is one code per rule in KSPkcs8Util.checkOtherCase, listed in the order it tests them:
     * uniform, sequential, paired, missing letter or digit, repeated digits.
     */
    int FAIL_PASSWORD_CHECK_UNI                         =  -401; //암호 규칙 미 준수 
    int FAIL_PASSWORD_CHECK_SEQ                         =  -402; //암호 규칙 미 준수
    int FAIL_PASSWORD_CHECK_TWOPAIR                     =  -403; //암호 규칙 미 준수
    int FAIL_PASSWORD_CHECK_COMB                        =  -404; //암호 규칙 미 준수
    int FAIL_PASSWORD_CHECK_DUP                         =  -405; //암호 규칙 미 준수
    
    int FAIL_START_FIRST_PC                             =  -200;
    int FAIL_INTERNAL                                   =  -201;
    int FAIL_APPROBAL                                   =  -202;
    int FAIL_SESSION_END                                =  -203;
    int FAIL_SESSION_END_AND_START                      =  -204;
    
    int FAIL_CERTFILE_DELETE                            =  -300; 
    int FAIL_CERTDIR_DELETE                             =  -301;

    /**
     * These relay codes continue the -20x range of the session codes above, so a new code must not
     * reuse -205 to -210.
     */
    int FAIL_RELAY_CERTIFICATE                          =  -205;
    int FAIL_RELAY_DATA_MODIFIED                        =  -206;
    int FAIL_RELAY_NETWORK                              =  -207;
    int FAIL_RELAY_FILE_IO                              =  -208;
    int FAIL_RELAY_CANCEL                               =  -209;
    int FAIL_RELAY_ETC                                  =  -210;
    
    
     // 1. SUCCESS (성공)
     //    0
     //
     // 2. ERROR 구분
     //    < 0

}
