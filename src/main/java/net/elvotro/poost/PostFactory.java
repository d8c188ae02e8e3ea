/*
 * Builds a fixed set of five posts in its constructor, each paired with a drawable. It hands them
 * out either as the whole list or one at a time by zero-based position.
 */
package net.elvotro.poost;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds every post of the app; a post's id is its list position + 1.
 */
public class PostFactory {
    /**
     * This is a raw List, so callers cast items to PostBone. getPosts returns this same list, so a
     * change made through it also shows in getPost.
     */
    private List posts = new ArrayList<>();

    public PostFactory() {
        add("آب کافی بنوشید", "روزانه هشت لیوان آب بنوشید تا پوست شما شاداب و روشن بماند.", R.drawable.post1);
        add("خواب کافی", "شب ها هفت تا هشت ساعت بخوابید تا پوست فرصت ترمیم داشته باشد.", R.drawable.post2);
        add("ضد آفتاب", "هر روز پیش از بیرون رفتن از کرم ضد آفتاب استفاده کنید.", R.drawable.post3);
        add("میوه و سبزی", "میوه و سبزی تازه ویتامین های لازم برای زیبایی پوست و مو را می رسانند.", R.drawable.post4);
        add("شستن صورت", "صورت خود را صبح و شب با آب ولرم و شوینده ملایم بشویید.", R.drawable.post5);
    }

    private void add(String title, String description, int imageId) {
        // The id is taken from the size before the add: the first post gets 1 and the fifth gets
        // 5.
        posts.add(new PostBone(posts.size() + 1, title, description, imageId));
    }

    public List getPosts() {
        return posts;
    }

    /**
     * Returns the post at the given zero-based position.
     */
    public PostBone getPost(int position) {
        // Position 0 gives the post with id 1. An index outside 0..size-1 makes List.get throw
        // IndexOutOfBoundsException.
        return (PostBone) posts.get(position);
    }
}
