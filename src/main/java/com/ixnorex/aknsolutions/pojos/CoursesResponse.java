/*
 * Read-only holder for the course list answer, with the institute's registration field settings
 * reached through clientLogo, then its data, then registration_fields. No field is initialised
 * here, so any level that is not filled in stays null, and a reader must check each link of that
 * chain before using the list.
 */
package com.ixnorex.aknsolutions.pojos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CoursesResponse implements Serializable {
    private String result;
    private ArrayList<CourseDetail> data;
    private ClientLogo clientLogo;

    public String getResult() {
        return result;
    }

    public ArrayList<CourseDetail> getData() {
        return data;
    }

    public ClientLogo getClientLogo() {
        return clientLogo;
    }

    /**
     * One course as a name and id pair; ProfileResponse has its own, different CourseDetail type.
     */
    public class CourseDetail implements Serializable {
        private String courseName;
        private String courseId;

        public String getCourseName() {
            return courseName;
        }

        public String getCourseId() {
            return courseId;
        }
    }

    /**
     * Holds nothing but the data wrapper; the name does not reflect an image field here.
     */
    public class ClientLogo implements Serializable {
        private ClientLogoData data;

        public ClientLogoData getData() {
            return data;
        }
    }

    /**
     * Holds the list of per-field settings for the registration form.
     */
    public class ClientLogoData implements Serializable {
        private List<RegistrationFields> registration_fields;

        public List<RegistrationFields> getRegistration_fields() {
            return registration_fields;
        }
    }

    /**
     * One form field's settings; show, mandatory and verify_field are strings, not booleans, so a
     * reader must compare them as text.
     */
    public class RegistrationFields implements Serializable {
        private String actual_field;
        private String show;
        private String custom_field_name;
        private String mandatory;
        private String verify_field;

        public String getActual_field() {
            return actual_field;
        }

        public String getShow() {
            return show;
        }

        public String getCustom_field_name() {
            return custom_field_name;
        }

        public String getMandatory() {
            return mandatory;
        }

        public String getVerify_field() {
            return verify_field;
        }
    }
}
