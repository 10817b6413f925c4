/*
 * No fields are declared, so parsing keeps no reply content here.
 */
package valnevik.com.cabinet.model.response;

public class EditProfileResponse {
}
