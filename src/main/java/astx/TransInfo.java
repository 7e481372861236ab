/*
 * Java handle for a native-side record of seventeen string fields, each read and written through a
 * native getter and setter pair. toString, equals and hashCode all walk the fields through the
 * getters in the same order, Alg through Salt, so every such call crosses into native code.
 * Instances are either created fresh through __New or built around an existing refnum.
 */
package astx;

import go.Seq;

import java.util.Arrays;

public final class TransInfo implements Seq.Proxy {
    static { Astx.touch(); }
    
    private static native int __New();
    /**
     * __New allocates the native object and returns its refnum, and trackGoRef registers this Java
     * object with Seq under that number.
     */
    public TransInfo() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    /**
     * Wraps a native object that already has a refnum, without allocating a new one. It is
     * package-private, so only code in astx can build such a handle.
     */
    TransInfo(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Because this is final, one handle always refers to the same native object.
     */
    private final int refnum;

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Each getter reads the current value from the native object. Nothing is cached on the Java
     * side, so two calls can differ if a setter ran in between.
     */
    public final native String getAlg();
    public final native String getCert1();
    public final native String getCert2();
    public final native String getIpaddr();
    public final native String getKey();
    public final native String getNcert();
    public final native String getNlog();
    public final native String getNorsa();
    public final native String getNoenc();
    public final native String getResult();
    public final native String getSvr();
    public final native String getUniq();
    public final native String getUtime();
    public final native String getValg();
    public final native String getVer();
    public final native String getVers();
    public final native String getSalt();
    
    /**
     * Each setter writes straight into the native object, so the new value shows in the next
     * getter call and in toString, equals and hashCode.
     */
    public final native void setAlg(String v);
    public final native void setCert1(String v);
    public final native void setCert2(String v);
    public final native void setIpaddr(String v);
    public final native void setKey(String v);
    public final native void setNcert(String v);
    public final native void setNlog(String v);
    public final native void setNorsa(String v);
    public final native void setNoenc(String v);
    public final native void setResult(String v);
    public final native void setSvr(String v);
    public final native void setUniq(String v);
    public final native void setUtime(String v);
    public final native void setValg(String v);
    public final native void setVer(String v);
    public final native void setVers(String v);
    public final native void setSalt(String v);
    
    @Override
    public String toString() {
        // Every field is printed as Name:value followed by a comma, the last one included, so the
        // result ends in ",}". A null field prints as the text null; for example, all fields null
        // gives TransInfo{Alg:null,Cert1:null,...,Salt:null,}.
        StringBuilder b = new StringBuilder();
        b.append("TransInfo").append("{");
        b.append("Alg:").append(getAlg()).append(",");
        b.append("Cert1:").append(getCert1()).append(",");
        b.append("Cert2:").append(getCert2()).append(",");
        b.append("Ipaddr:").append(getIpaddr()).append(",");
        b.append("Key:").append(getKey()).append(",");
        b.append("Ncert:").append(getNcert()).append(",");
        b.append("Nlog:").append(getNlog()).append(",");
        b.append("Norsa:").append(getNorsa()).append(",");
        b.append("Noenc:").append(getNoenc()).append(",");
        b.append("Result:").append(getResult()).append(",");
        b.append("Svr:").append(getSvr()).append(",");
        b.append("Uniq:").append(getUniq()).append(",");
        b.append("Utime:").append(getUtime()).append(",");
        b.append("Valg:").append(getValg()).append(",");
        b.append("Ver:").append(getVer()).append(",");
        b.append("Vers:").append(getVers()).append(",");
        b.append("Salt:").append(getSalt()).append(",");
        return b.append("}").toString();
    }
    
    @Override
    public boolean equals(Object o) {
        // Anything that is not a TransInfo, null included, is unequal.
        if (o == null || !(o instanceof TransInfo)) {
            return false;
        }
        // The instanceof test above guarantees this cast cannot throw.
        TransInfo that = (TransInfo)o;
        // Each block below applies the same rule to one field: both null counts as a match, one
        // null and the other not is a mismatch, and otherwise String.equals decides. The first
        // mismatch returns false without fetching the later fields.
        String alg = getAlg();
        String algThat = that.getAlg();
        if (alg == null) {
            if (algThat != null) {
                return false;
            }
        } else if (!alg.equals(algThat)) {
            return false;
        }

        // This block is reached only when Alg matched; each later block likewise runs only if
        // every earlier field matched.
        String cert1 = getCert1();
        String cert1That = that.getCert1();
        if (cert1 == null) {
            if (cert1That != null) {
                return false;
            }
        } else if (!cert1.equals(cert1That)) {
            return false;
        }

        String cert2 = getCert2();
        String cert2That = that.getCert2();
        if (cert2 == null) {
            if (cert2That != null) {
                return false;
            }
        } else if (!cert2.equals(cert2That)) {
            return false;
        }

        String ipaddr = getIpaddr();
        String ipaddrThat = that.getIpaddr();
        if (ipaddr == null) {
            if (ipaddrThat != null) {
                return false;
            }
        } else if (!ipaddr.equals(ipaddrThat)) {
            return false;
        }

        String key = getKey();
        String keyThat = that.getKey();
        if (key == null) {
            if (keyThat != null) {
                return false;
            }
        } else if (!key.equals(keyThat)) {
            return false;
        }

        String ncert = getNcert();
        String ncertThat = that.getNcert();
        if (ncert == null) {
            if (ncertThat != null) {
                return false;
            }
        } else if (!ncert.equals(ncertThat)) {
            return false;
        }

        String nlog = getNlog();
        String nlogThat = that.getNlog();
        if (nlog == null) {
            if (nlogThat != null) {
                return false;
            }
        } else if (!nlog.equals(nlogThat)) {
            return false;
        }

        String norsa = getNorsa();
        String norsaThat = that.getNorsa();
        if (norsa == null) {
            if (norsaThat != null) {
                return false;
            }
        } else if (!norsa.equals(norsaThat)) {
            return false;
        }

        String noenc = getNoenc();
        String noencThat = that.getNoenc();
        if (noenc == null) {
            if (noencThat != null) {
                return false;
            }
        } else if (!noenc.equals(noencThat)) {
            return false;
        }

        String result = getResult();
        String resultThat = that.getResult();
        if (result == null) {
            if (resultThat != null) {
                return false;
            }
        } else if (!result.equals(resultThat)) {
            return false;
        }

		String svr = getSvr();
		String svrThat = that.getSvr();
        if (svr == null) {
            if (svrThat != null) {
                return false;
            }
        }
		else if (!svr.equals(svrThat)) {
            return false;
		}

        String uniq = getUniq();
        String uniqThat = that.getUniq();
        if (uniq == null) {
            if (uniqThat != null) {
                return false;
            }
        } else if (!uniq.equals(uniqThat)) {
            return false;
        }

        String utime = getUtime();
        String utimeThat = that.getUtime();
        if (utime == null) {
            if (utimeThat != null) {
                return false;
            }
        } else if (!utime.equals(utimeThat)) {
            return false;
        }

        String valg = getValg();
        String valgThat = that.getValg();
        if (valg == null) {
            if (valgThat != null) {
                return false;
            }
        } else if (!valg.equals(valgThat)) {
            return false;
        }

        String ver = getVer();
        String verThat = that.getVer();
        if (ver == null) {
            if (verThat != null) {
                return false;
            }
        } else if (!ver.equals(verThat)) {
            return false;
        }

        String vers = getVers();
        String versThat = that.getVers();
        if (vers == null) {
            if (versThat != null) {
                return false;
            }
        } else if (!vers.equals(versThat)) {
            return false;
        }

        // Salt is the last field checked, so reaching the return below means all seventeen pairs
        // matched.
        String salt = getSalt();
        String saltThat = that.getSalt();
        if (salt == null) {
            if (saltThat != null) {
                return false;
            }
        } else if (!salt.equals(saltThat)) {
            return false;
        }

        return true;
    }
    
    @Override
    public int hashCode() {
		// Arrays.hashCode combines the seventeen getter results in the same order as equals, with
		// a null field counting as 0, so objects that are equal by equals get the same hash.
		return Arrays.hashCode(new Object[] {
			getAlg(), getCert1(), getCert2(), getIpaddr(), getKey(), getNcert(), getNlog(), 
			getNorsa(), getNoenc(), getResult(), getSvr(), getUniq(), getUtime(), 
			getValg(), getVer(), getVers(), getSalt()
		});
	}
}
