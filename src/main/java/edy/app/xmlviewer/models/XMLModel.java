/*
 * Serializable holder for an XML file's view state: three ObservableField values that bound views
 * can observe, and three plain strings for the file's name, path and error text.
 */
package edy.app.xmlviewer.models;

import androidx.annotation.Keep;
import androidx.databinding.ObservableField;

import java.io.Serializable;

/**
 * Keep stops code shrinking from removing or renaming the class.
 */
@Keep
public final class XMLModel implements Serializable {
   private final ObservableField<Boolean> compatibility;
   private final ObservableField<Boolean> stringIsEnough;
   private final ObservableField<String> preview;
   /**
    * Unlike the fields above, these strings are not observable, so setting them notifies no one;
    * they start empty, not null.
    */
   private String filename;
   private String filepath;
   private String fileError;

   public XMLModel() {
      // Both flags share the FALSE start value and the preview starts as "xml-refactor".
      Boolean initial = Boolean.FALSE;
      this.compatibility = new ObservableField<>(initial);
      this.stringIsEnough  = new ObservableField<>(initial);
      this.preview = new ObservableField<>("xml-refactor");
      this.filename = "";
      this.filepath = "";
      this.fileError = "";
   }

   public final ObservableField<Boolean> getCompatibility() {
      return this.compatibility;
   }

   public final String getFileError() {
      return this.fileError;
   }

   public final String getFilename() {
      return this.filename;
   }

   public final String getFilepath() {
      return this.filepath;
   }

   public final ObservableField<String> getPreview() {
      return this.preview;
   }

   public final ObservableField<Boolean> getStringIsEnough() {
      return this.stringIsEnough;
   }

   public final void setFileError(String fileError) {
      this.fileError = fileError;
   }

   public final void setFilename(String filename) {
      this.filename = filename;
   }

   public final void setFilepath(String filepath) {
      this.filepath = filepath;
   }
}
