/*
 * Department entry holding a name, its own selection flag and a list of RoleBean items, each with
 * a selection flag of its own. updateRoleSelectState flips one role's flag by index,
 * getRoleSelectList collects the roles whose flag is set, and isAllSelectRole compares the two
 * counts.
 */
package com.velbevo.hkdanbing.bean;

import com.velbevo.core.utils.Null;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DepartPeopleBean implements Serializable {

    private String dept_name;
    /**
     * Kept apart from the role flags; no method here sets it from them.
     */
    private boolean localSelect;
    private List<RoleBean> roleList;

    /**
     * Loops over every index but acts only at childPos. A null list or an index outside 0..size-1
     * changes nothing, and two calls with the same index undo each other.
     */
    public void updateRoleSelectState(int childPos) {
        if (roleList != null) {
            for (int i = 0; i < roleList.size(); i++) {
                if (i == childPos) {
                    roleList.get(i).localSelect = !roleList.get(i).localSelect;
                }
            }
        }
    }

    public boolean isAllSelectRole() {
        // For example, 3 roles with 3 flagged gives true, and 3 roles with 2 flagged gives false.
        return getRoleList().size() == getRoleSelectList().size();
    }

    public List<RoleBean> getRoleSelectList() {
        // Builds a new list on each call, holding the same RoleBean objects in list order; a null
        // roleList yields an empty list.
        List<RoleBean> list = new ArrayList<>();
        if (roleList != null) {
            for (int i = 0; i < roleList.size(); i++) {
                if (roleList.get(i).isLocalSelect()) {
                    list.add(roleList.get(i));
                }
            }
        }
        return list;
    }

    public List<RoleBean> getRoleList() {
        return Null.compat(roleList);
    }

    public String getDept_name() {
        return Null.compat(dept_name);
    }

    public boolean isLocalSelect() {
        return localSelect;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public void setLocalSelect(boolean localSelect) {
        this.localSelect = localSelect;
    }

    public void setRoleList(List<RoleBean> roleList) {
        this.roleList = roleList;
    }

    public static class RoleBean implements Serializable {

        private long id;
        private String role_name;
        private boolean localSelect;//本地是否选中

        public String getRole_name() {
            return Null.compat(role_name);
        }

        public long getId() {
            return id;
        }

        public boolean isLocalSelect() {
            return localSelect;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setLocalSelect(boolean localSelect) {
            this.localSelect = localSelect;
        }

        public void setRole_name(String role_name) {
            this.role_name = role_name;
        }
    }
}
