package model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A VPN server: an item of the backend's server list and a row of the Room table {@code servers}.
 * The fields carry the column names, which are also the names in the backend's JSON.
 */
@Entity(tableName = "servers")
public class ServerConfig {
    private String isp;
    private String jkdfidiodooo;
    private String flag;
    private String type;
    @PrimaryKey
    private Integer id;
    private Integer serverId;
    private String ip;
    private String name;
    private Integer ordering;
    private String subName;
    private Boolean status;
    private Boolean irancell;
    private Boolean mokhaberat;
    private Boolean hamrahaval;
    private Boolean rightel;
    private Boolean allIsp;
    private Boolean isPremiumServer;
    private Boolean isPremiumServerV;
    private Long timeOut;
    private Long ping_time;
    private Integer jhvxjchvb;
    private Integer dfkvjdfkj;
    private Boolean connected;
    private Boolean selected;
    private Boolean isPremium;
    private Boolean isExpanded;
    private long tx;
    private long rx;

    public String getIsp() {
        return isp;
    }

    public void setIsp(String value) {
        isp = value;
    }

    public String getExtraText() {
        return jkdfidiodooo;
    }

    public void setExtraText(String value) {
        jkdfidiodooo = value;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String value) {
        flag = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        type = value;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer value) {
        id = value;
    }

    public Integer getServerId() {
        return serverId;
    }

    public void setServerId(Integer value) {
        serverId = value;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String value) {
        ip = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public Integer getOrdering() {
        return ordering;
    }

    public void setOrdering(Integer value) {
        ordering = value;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String value) {
        subName = value;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean value) {
        status = value;
    }

    public Boolean getIrancell() {
        return irancell;
    }

    public void setIrancell(Boolean value) {
        irancell = value;
    }

    public Boolean getMokhaberat() {
        return mokhaberat;
    }

    public void setMokhaberat(Boolean value) {
        mokhaberat = value;
    }

    public Boolean getHamrahaval() {
        return hamrahaval;
    }

    public void setHamrahaval(Boolean value) {
        hamrahaval = value;
    }

    public Boolean getRightel() {
        return rightel;
    }

    public void setRightel(Boolean value) {
        rightel = value;
    }

    public Boolean getAllIsp() {
        return allIsp;
    }

    public void setAllIsp(Boolean value) {
        allIsp = value;
    }

    public Boolean getPremiumServer() {
        return isPremiumServer;
    }

    public void setPremiumServer(Boolean value) {
        isPremiumServer = value;
    }

    public Boolean getPremiumServerV() {
        return isPremiumServerV;
    }

    public void setPremiumServerV(Boolean value) {
        isPremiumServerV = value;
    }

    public Long getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(Long value) {
        timeOut = value;
    }

    public Long getPingTime() {
        return ping_time;
    }

    public void setPingTime(Long value) {
        ping_time = value;
    }

    public Integer getExtraNumber() {
        return jhvxjchvb;
    }

    public void setExtraNumber(Integer value) {
        jhvxjchvb = value;
    }

    public Integer getExtraCode() {
        return dfkvjdfkj;
    }

    public void setExtraCode(Integer value) {
        dfkvjdfkj = value;
    }

    public Boolean getConnected() {
        return connected;
    }

    public void setConnected(Boolean value) {
        connected = value;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean value) {
        selected = value;
    }

    public Boolean getPremium() {
        return isPremium;
    }

    public void setPremium(Boolean value) {
        isPremium = value;
    }

    public Boolean getExpanded() {
        return isExpanded;
    }

    public void setExpanded(Boolean value) {
        isExpanded = value;
    }

    public long getTx() {
        return tx;
    }

    public void setTx(long value) {
        tx = value;
    }

    public long getRx() {
        return rx;
    }

    public void setRx(long value) {
        rx = value;
    }
}
