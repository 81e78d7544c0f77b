/*
 * Read-only holder for the document list answer: a result string and a list of documents with
 * name, date, description, type and path.
 */
package com.ixnorex.aknsolutions.pojos;

import java.io.Serializable;
import java.util.ArrayList;

public class MyDocumentsResponse implements Serializable {
    private String result;
    private ArrayList<DocumentDetail> data;

    public String getResult() {
        return result;
    }

    public ArrayList<DocumentDetail> getData() {
        return data;
    }

    /**
     * add_date and file_type are plain strings, not parsed dates or enum values; file_path is kept
     * exactly as sent.
     */
    public class DocumentDetail implements Serializable {
        private String doc_name;
        private String add_date;
        private String doc_desc;
        private String file_type;
        private String file_path;

        public String getDoc_name() {
            return doc_name;
        }

        public String getAdd_date() {
            return add_date;
        }

        public String getDoc_desc() {
            return doc_desc;
        }

        public String getFile_type() {
            return file_type;
        }

        public String getFile_path() {
            return file_path;
        }
    }
}
