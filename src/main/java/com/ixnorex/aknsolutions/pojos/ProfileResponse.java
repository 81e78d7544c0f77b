/*
 * Read-only holder for a profile answer in five sections: the user's own record and four lists of
 * courses, countries, states and cities. Each section wraps its payload in a data field, a single
 * record for PersonalDetail and a list for the other four. Unlike most answers here it has no
 * result field. It is not final, and UserProfileResponse extends it, so the getters here serve
 * that class as well.
 */
package com.ixnorex.aknsolutions.pojos;

import java.io.Serializable;
import java.util.List;

public class ProfileResponse implements Serializable {
    /**
     * Reading any value takes two steps, for example getPersonalDetail().getData().getName(); a
     * section not filled in stays null and breaks that chain.
     */
    private PersonalDetail personalDetail;
    private CourseDetail courseDetail;
    private CountryDetail countryDetail;
    private StateDetail stateDetail;
    private CityDetail cityDetail;

    public PersonalDetail getPersonalDetail() {
        return personalDetail;
    }

    public CourseDetail getCourseDetail() {
        return courseDetail;
    }

    public CountryDetail getCountryDetail() {
        return countryDetail;
    }

    public StateDetail getStateDetail() {
        return stateDetail;
    }

    public CityDetail getCityDetail() {
        return cityDetail;
    }

    /**
     * Wrapper whose data is one record, while the other four wrappers hold lists.
     */
    public class PersonalDetail implements Serializable {
        private PersonalData data;

        public PersonalData getData() {
            return data;
        }
    }

    /**
     * Course, country, state and city appear here both as a name and as an id; the id can be
     * matched against the id of an entry in the list of the same kind below.
     */
    public class PersonalData implements Serializable {
        private String name;
        private String mobile;
        private String address;
        private String zipcode;
        private String courseName;
        private String courseId;
        private String countryName;
        private String countryId;
        private String stateName;
        private String stateId;
        private String cityName;
        private String cityId;
        private String email;
        private String gender;
        private String phone;
        private String enrollmentNo;
        /**
         * extra1 to extra5 are spare string values to which this class gives no meaning.
         */
        private String extra1;
        private String extra2;
        private String extra3;
        private String extra4;
        private String extra5;
        /**
         * A plain string; no date format is checked or parsed here.
         */
        private String dob;
        private String imgPath;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getZipcode() {
            return zipcode;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getCountryName() {
            return countryName;
        }

        public String getCountryId() {
            return countryId;
        }

        public String getStateName() {
            return stateName;
        }

        public String getStateId() {
            return stateId;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCityId() {
            return cityId;
        }

        public String getEmail() {
            return email;
        }

        public String getGender() {
            return gender;
        }

        public String getPhone() {
            return phone;
        }

        public String getEnrollmentNo() {
            return enrollmentNo;
        }

        public String getExtra1() {
            return extra1;
        }

        public String getExtra2() {
            return extra2;
        }

        public String getExtra3() {
            return extra3;
        }

        public String getExtra4() {
            return extra4;
        }

        public String getExtra5() {
            return extra5;
        }

        public String getDob() {
            return dob;
        }

        public String getImgPath() {
            return imgPath;
        }
    }

    /**
     * Not the same type as CoursesResponse.CourseDetail: there it is one course, here it is the
     * wrapper and Course is one entry, so code using both needs qualified names.
     */
    public class CourseDetail implements Serializable {
        private List<Course> data;

        public List<Course> getData() {
            return data;
        }
    }

    public class Course implements Serializable {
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
     * Same wrapper shape as CourseDetail, holding Country entries.
     */
    public class CountryDetail implements Serializable {
        private List<Country> data;

        public List<Country> getData() {
            return data;
        }
    }

    public class Country implements Serializable {
        private String countryName;
        private String countryId;

        public String getCountryName() {
            return countryName;
        }

        public String getCountryId() {
            return countryId;
        }
    }

    /**
     * Same wrapper shape as CourseDetail, holding State entries.
     */
    public class StateDetail implements Serializable {
        private List<State> data;

        public List<State> getData() {
            return data;
        }
    }

    public class State implements Serializable {
        private String stateName;
        private String stateId;

        public String getStateName() {
            return stateName;
        }

        public String getStateId() {
            return stateId;
        }
    }

    /**
     * Same wrapper shape as CourseDetail, holding City entries.
     */
    public class CityDetail implements Serializable {
        private List<City> data;

        public List<City> getData() {
            return data;
        }
    }

    public class City implements Serializable {
        private String cityName;
        private String cityId;

        public String getCityName() {
            return cityName;
        }

        public String getCityId() {
            return cityId;
        }
    }
}
