// Stand-in for the unserved library com.bigkoo.convenientbanner.
package com.bigkoo.convenientbanner.holder;

/** Makes a new Holder for each banner page. */
public interface CBViewHolderCreator<H> { H createHolder(); }
