/*
 * Request payload for the UpdateIncident operation, with three string fields written and read in a
 * fixed order: IncidentId, Severity, Description. Each field has a static TypeInfo that describes
 * its element, a value, and an is_set flag that becomes true only when a setter runs, even with
 * null. write and load put writeFields and loadFields inside the element's start and end tags.
 * When loading, a field is read only if the next element matches its TypeInfo, so a missing field
 * stays unset.
 */
package com.sforce.soap.BMCRF_EG_WebService;

public class UpdateIncident_element implements com.sforce.ws.bind.XMLizable {
    public UpdateIncident_element() {}

	  /**
	   * Describes the IncidentId element in the service namespace as an XML Schema string.
	   */
	  private final static com.sforce.ws.bind.TypeInfo IncidentId__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/BMCRF_EG_WebService","IncidentId","http://www.w3.org/2001/XMLSchema","string",1,1,true);

	/**
	 * False until setIncidentId runs; it goes to writeString with the value so an untouched field
	 * can be told apart from one set to null.
	 */
	private boolean IncidentId__is_set = false;

	private String IncidentId;

	public String getIncidentId() {
		return IncidentId;
	}

	public void setIncidentId(String IncidentId) {
		this.IncidentId = IncidentId;
		IncidentId__is_set = true;
	}
	  private final static com.sforce.ws.bind.TypeInfo Severity__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/BMCRF_EG_WebService","Severity","http://www.w3.org/2001/XMLSchema","string",1,1,true);

	private boolean Severity__is_set = false;

	private String Severity;

	public String getSeverity() {
		return Severity;
	}

	public void setSeverity(String Severity) {
		this.Severity = Severity;
		Severity__is_set = true;
	}
	  private final static com.sforce.ws.bind.TypeInfo Description__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/BMCRF_EG_WebService","Description","http://www.w3.org/2001/XMLSchema","string",1,1,true);

	private boolean Description__is_set = false;

	private String Description;

	public String getDescription() {
		return Description;
	}

	public void setDescription(String Description) {
		this.Description = Description;
		Description__is_set = true;
	}

	/**
	 * The caller's element name is used for the surrounding tags, so the same fields can be
	 * written under any name.
	 */
	public void write(javax.xml.namespace.QName __element, com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper)
			throws java.io.IOException {
		__out.writeStartTag(__element.getNamespaceURI(), __element.getLocalPart());
		writeFields(__out, __typeMapper);
		__out.writeEndTag(__element.getNamespaceURI(), __element.getLocalPart());
	}

	/**
	 * Fields are written in declaration order, and loadFields expects the same order because it
	 * checks elements one by one.
	 */
	protected void writeFields(com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper)
			throws java.io.IOException {
		__typeMapper.writeString(__out, IncidentId__typeInfo, IncidentId, IncidentId__is_set);
		__typeMapper.writeString(__out, Severity__typeInfo, Severity, Severity__is_set);
		__typeMapper.writeString(__out, Description__typeInfo, Description, Description__is_set);
	}

	public void load(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper)
			throws java.io.IOException, com.sforce.ws.ConnectionException {
		__typeMapper.consumeStartTag(__in);
		loadFields(__in, __typeMapper);
		__typeMapper.consumeEndTag(__in);
	}

	protected void loadFields(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper)
			throws java.io.IOException, com.sforce.ws.ConnectionException {
		// peekTag runs before each verifyElement; if an element is missing, that field is skipped
		// and stays unset, and the next check looks at the same tag.
		__in.peekTag();
		if (__typeMapper.verifyElement(__in, IncidentId__typeInfo)) {
			setIncidentId(__typeMapper.readString(__in, IncidentId__typeInfo, String.class));
		}
		__in.peekTag();
		if (__typeMapper.verifyElement(__in, Severity__typeInfo)) {
			setSeverity(__typeMapper.readString(__in, Severity__typeInfo, String.class));
		}
		__in.peekTag();
		if (__typeMapper.verifyElement(__in, Description__typeInfo)) {
			setDescription(__typeMapper.readString(__in, Description__typeInfo, String.class));
		}
	}

  /**
   * Each value goes through Verbose.toString, and every field line ends with a newline.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("[UpdateIncident_element ");
    sb.append(" IncidentId='").append(com.sforce.ws.util.Verbose.toString(IncidentId)).append("'\n");
    sb.append(" Severity='").append(com.sforce.ws.util.Verbose.toString(Severity)).append("'\n");
    sb.append(" Description='").append(com.sforce.ws.util.Verbose.toString(Description)).append("'\n");
    sb.append("]\n");
    return sb.toString();
  }

}
