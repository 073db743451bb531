// Stand-in for the CommonJS source provider of the de.marcelpociot.collectionview Titanium module;
// its JavaScript is not shipped here.
package de.marcelpociot.collectionview;

public class CommonJsSourceProvider
{
}
