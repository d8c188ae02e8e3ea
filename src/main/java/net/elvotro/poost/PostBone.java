/*
 * Immutable record of one post: an id, a title, a body text and a drawable resource id, all set
 * once in the constructor and read only through getters.
 */
package net.elvotro.poost;

/**
 * One post: its id (list position + 1), title, body text and image resource.
 */
public class PostBone {
    private int id;
    private String title;
    private String description;
    private int imageId;

    /**
     * No setters exist, so a post never changes after it is built.
     */
    public PostBone(int id, String title, String description, int imageId) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.imageId = imageId;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getImageId() {
        return imageId;
    }
}
