/*
 * Frames byte messages over a TCP socket: netOpen creates the socket and its two data streams,
 * which readToken, writeToken, read and write then share, and netClose releases them. A token is a
 * type byte, a two-byte length sent high byte first, then the payload.
 */
package com.priretec.net;

import com.priretec.ks.KSException;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

public class Network {
	
	protected Socket cs = null;
	protected DataOutputStream outBound = null;
	protected DataInputStream inBound = null;
	public static final int TIMEOUT = 10000;
	/**
	 * Holds the type byte of the last token readToken received, overwritten on each call.
	 */
	protected byte type;
	
	
	public void netOpen(String sHost, int iPort) throws KSException {

		try {
			InetAddress ia = InetAddress.getByName(sHost);
			cs = new Socket(ia, iPort);
			outBound = new DataOutputStream(cs.getOutputStream());
			inBound = new DataInputStream(cs.getInputStream());
		} catch (IOException e) {
			throw new KSException("netOpen error"+e.getMessage());
		}
	}
	
	public void netClose() throws KSException {

		try {
			// Each stream is closed only if netOpen got as far as creating it, so a partly opened
			// connection can still be closed.
			if (inBound != null)
				inBound.close();
			if (outBound != null)
				outBound.close();
			if (cs != null)
				cs.close();
		} catch (IOException e) {
			throw new KSException("netClose error : " + e.getMessage());
		}
	}
	
	public byte[] readToken() throws KSException {

		byte[] tokenHeader = new byte[3];
		int dataLen = 0;
		try {
			inBound.readFully(tokenHeader);
			type = tokenHeader[0];
			// Header bytes 1 and 2 are masked to unsigned and read high byte first, so 0x01 0x2C
			// gives 300.
			dataLen = ((tokenHeader[1] & 0xFF) *256) + (tokenHeader[2] & 0xFF);
			// A zero length is rejected, so an empty payload ends the read with an exception.
			if (dataLen <= 0 || dataLen > 0x10000) {
				throw new KSException("Invalid data length : " + dataLen);
			}
			byte[] data = new byte[dataLen];
			inBound.readFully(data);
			return data;
		} catch (IOException e) {
			throw new KSException("readToken error ");
		}
	}
	
	public void writeToken(byte[] token, byte type) throws KSException {
		
		try {
			byte[] aToken = new byte[token.length + 3];
			
			aToken[0] = type;
			// The length is split high byte first to match readToken's parsing, so 300 becomes
			// 0x01 0x2C.
			aToken[1] = (byte) ((token.length >> 8) & 0xFF);
			aToken[2] = (byte) (token.length & 0xFF);
			
			System.arraycopy(token, 0, aToken, 3, token.length);
			
			// No flush follows here, unlike in write.
			outBound.write(aToken);
		} catch (IOException e) {
			throw new KSException("writeToken error ");
		}
	}
	
	public void write(byte[] data) throws KSException {
		try {
			outBound.write(data);
			outBound.flush();
		} catch (IOException e) {
			throw new KSException("writeToken error "+e.getMessage());
		}
	}
	
	/**
	 * Reads exactly dataLen raw bytes with no header, and readFully blocks until all of them
	 * arrive.
	 */
	public byte[] read(int dataLen) throws KSException {
		byte[] data = new byte[dataLen];
		try {
			inBound.readFully(data);
			return data;
		} catch (IOException e) {
			throw new KSException("readToken error "+e.getMessage());
		}
	}
}
