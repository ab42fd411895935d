/*
 * Computes MD5 digests as hex text from strings, byte arrays and files. Each path hashes with
 * MessageDigest and formats the result through HexDump.toHex. Strings go through getMD5 after
 * UTF-8 encoding, while files are read in chunks and fed to the digest as they arrive.
 */
package com.zalnetro.cf.utils;

import com.zalnetro.cf.activity.jpushfriend.HexDump;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class MD5 {

	/**
	 *
	 * @函数功能: 获取字符串的MD5签名, 字符串的签名统一以UTF-8字符集为默认字符集, 字符串为空时返回null
	 *
	 */
	public static String getStringMD5(String string)
	{
		String stringMD5 = null;
		// Null, empty and whitespace-only strings all return null without hashing anything.
		if(string != null && string.trim().length() >= 1)
		{
			try
			{
				stringMD5 = getMD5(string.getBytes("UTF-8"));
			}
			catch(UnsupportedEncodingException e)
			{
				// UTF-8 support is required on every Java platform, so this branch only turns the
				// checked exception into an unchecked one.
				throw new RuntimeException(e.getMessage(), e);
			}
		}
		return stringMD5;
	}

	/**
	 *
	 * @函数功能: 获取字节数组的MD5签名值, 如果出错则抛出RuntimeException
	 */
	public static String getMD5(byte[] source)
	{
		String result = null;
		try
		{
			MessageDigest md5Digest = MessageDigest.getInstance("MD5");
			byte [] byteDigest = md5Digest.digest(source);
			result = HexDump.toHex(byteDigest);
		}
		catch(Exception ex)
		{
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return result;
	}

	/**
	 *
	 * @函数功能: 获取文件流的MD5签名, 如果出错则返回null
	 */
	public static String getStreamMD5(String filePath)
	{
		String result = null;
		BufferedInputStream bis = null;
		try
		{
			MessageDigest md5Digest = MessageDigest.getInstance("MD5");
			// The file is hashed in 4096-byte chunks, so memory use stays flat whatever the file
			// size.
			byte [] buffer = new byte[4096];
			bis = new BufferedInputStream(new FileInputStream(filePath));
			int readBytes = -1;
			// read returns -1 at end of file, which ends the loop; each chunk updates the digest
			// with exactly the bytes read.
			while((readBytes = bis.read(buffer)) > 0)
			{
				md5Digest.update(buffer, 0, readBytes);
			}

			bis.close();
			result = HexDump.toHex(md5Digest.digest());
		}
		catch (Exception ex)
		{
			// Any failure, such as a missing file, is printed and leads to a null return.
			ex.printStackTrace();
		}
		finally
		{
			if (bis != null)
			{
				try
				{
					// This covers the exception path. A second close on a stream that is already
					// closed has no effect.
					bis.close();
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}
		}
		return result;
	}

}
