/*
 * Read-only holder for the logged-in user's email, name, course, batch and profile picture, all
 * strings; LoginResponse carries one as userDetail.
 */
package com.ixnorex.aknsolutions.pojos;

import java.io.Serializable;

public class UserDetail implements Serializable {
    private String email;
    private String name;
    private String course;
    private String batch;
    private String profilePic;

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getCourse() {
        return course;
    }

    public String getBatch() {
        return batch;
    }

    public String getProfilePic() {
        return profilePic;
    }
}
