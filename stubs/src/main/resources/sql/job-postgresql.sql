-- Stand-in for the host scheduler's tables: the queued jobs, their properties and their blobs.
-- Run in the role-mining schema of each realm (ddl.ROLECONSTRUCTOR).
-- JOB.STATE: 0 queued, 1 running, 2 ended, 3 error (stubs.host.JobRunner); ATTR1: left unset.
create sequence JOB_SEQ;
create table JOB (
	ID bigint primary key,
	STATE bigint not null,
	RUNNABLE bigint,
	CLASS_NAME varchar(255) not null,
	END_TIME timestamp,
	APPLICATION varchar(64),
	NAME varchar(255),
	OPERATION bigint,
	ATTR1 varchar(255)
);
create sequence JOB_PROPERTY_SEQ;
create table JOB_PROPERTY (
	ID bigint primary key,
	JOB_ID bigint not null references JOB (ID) on delete cascade,
	NAME varchar(255) not null,
	PROP_VALUE varchar(4000)
);
create sequence JOB_BLOB_SEQ;
create table JOB_BLOB (
	ID bigint primary key,
	JOB_ID bigint not null references JOB (ID) on delete cascade,
	NAME varchar(255) not null,
	BLOB_TYPE varchar(16) not null,
	DATA bytea
);
