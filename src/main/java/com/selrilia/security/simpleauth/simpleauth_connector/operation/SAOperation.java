/*
 * Contract for the client-side registration, authentication and unregistration steps, each
 * returning a string, plus accessors for the app id and the certificate expiry date. Registration
 * and authentication each come as an init step followed by a full step. SAOperator implements it.
 */
package com.selrilia.security.simpleauth.simpleauth_connector.operation;

import com.selrilia.security.simpleauth.simpleauth_connector.exception.SACertException;
import com.selrilia.security.simpleauth.simpleauth_connector.exception.SAOperatorException;

import java.util.Date;

public interface SAOperation {

    String reg_init_client(String appId) throws SAOperatorException;

    String reg_client(String json, String pw, String salt, String contractGubun, String accountGubun, int authType) throws SAOperatorException;

    String unreg_client(String uuid) throws SAOperatorException, SAOperatorException;

    String getAppId();

    String auth_init_client(String appId, String uuid) throws SAOperatorException;

    String auth_client(String json, String rpInfo, String uuid) throws SAOperatorException;

    Date getCertExpireDate() throws SACertException;
}
