/*
 * The callback contract for MyDialog: the host activity implements share and shareFile for the
 * dialog's two choices.
 */
package net.elvotro.poost;

public interface ShareListener {
public void share();
public void shareFile();

}
