/*
 * Holds one role's zone, area, id, name and picture as a serializable value.
 */
package com.tencent.dnf.zone;

import java.io.Serializable;

public class RoleDetail implements Serializable {
    public int zoneId;
    public int areaId;
    public int roleId;
    public String roleName;
    public String rolePic;

    public RoleDetail() {}

    public RoleDetail(int zoneId, int areaId, int roleId, String roleName, String rolePic) {
        this.zoneId = zoneId;
        this.areaId = areaId;
        this.roleId = roleId;
        this.roleName = roleName;
        this.rolePic = rolePic;
    }

    @Override
    public String toString() {
        // Fields are joined with no separators, for example
        // "zoneId=1areaId=2roleId=3roleName=xrolePic=y".
        return "zoneId=" + zoneId + "areaId=" + areaId + "roleId=" + roleId + "roleName=" + roleName + "rolePic=" + rolePic;
    }
}
