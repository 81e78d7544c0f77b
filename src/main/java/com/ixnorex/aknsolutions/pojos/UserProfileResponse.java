/*
 * Adds the institute's registration field list to the five profile sections inherited from
 * ProfileResponse; the list sits at the top level beside them.
 */
package com.ixnorex.aknsolutions.pojos;

import java.io.Serializable;
import java.util.List;

/** The answer of getAllDataRelatedToProfile: the profile, with the institute's field settings. */
public class UserProfileResponse extends ProfileResponse {
    /**
     * Null when the answer does not fill it, since nothing initialises it.
     */
    private List<RegistrationFields> registration_fields;

    public List<RegistrationFields> getRegistration_fields() {
        return registration_fields;
    }

    /**
     * A separate type from CoursesResponse.RegistrationFields though it has the same five string
     * fields, so values of one cannot be assigned to the other.
     */
    public class RegistrationFields implements Serializable {
        private String actual_field;
        private String custom_field_name;
        private String show;
        private String mandatory;
        private String verify_field;

        public String getActual_field() {
            return actual_field;
        }

        public String getCustom_field_name() {
            return custom_field_name;
        }

        public String getShow() {
            return show;
        }

        public String getMandatory() {
            return mandatory;
        }

        public String getVerify_field() {
            return verify_field;
        }
    }
}
