/*
 * Holds token claims in public, unannotated fields that a mapper fills by exact name; only
 * original_sub is boxed, so only it can be null.
 */
package com.evribex.mailbox.model.model;

public class TokenModel {
    public int sub;
    public String iss;
    public String jti;
    public String fingerprint;
    public String provider;
    public String original_provider;
    public Integer original_sub;
    public String prv;
    public int nbf;
    public int exp;
    public int iat;
}
